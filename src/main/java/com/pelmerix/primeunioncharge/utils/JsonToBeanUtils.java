/*
 * Converts a JSONObject into the given class by reparsing its string form with Gson, and callers
 * cast the result.
 */
package com.pelmerix.primeunioncharge.utils;

import com.google.gson.Gson;

import org.json.JSONObject;

/**
 * JSONObject 转 bean
 */
public class JsonToBeanUtils {

    public static Object toBean(JSONObject json, Class<?> clazz) {
        return new Gson().fromJson(json.toString(), clazz);
    }
}
