/*
 * Serializes any object to JSON with one shared Gson instance, which Gson allows across threads.
 */
package com.pelmerix.primeunioncharge.utils;

import com.google.gson.Gson;

/**
 * 对象转json
 */
public class GsonUtil {

    private static final Gson gson = new Gson();

    public static String beanToJson(Object object) {
        return gson.toJson(object);
    }
}
