/*
 * Wraps one Gson instance that turns JSON text into a given class and objects back into JSON.
 */
package com.pelmerix.primeunioncharge.http.okhttp;

import com.google.gson.Gson;

/**
 *     gson数据解析工具类
 *     注：Json转成实体类bean
 */

public class TheGsonParse {
    private Gson mGson;
    public TheGsonParse(){
        mGson = new Gson();
    }

    /**
     * 将Json数据解析成相应的bean
     */
    public <T> T parseJson(String result, Class<T> clazz) {
        // Gson returns null for null or empty input and throws JsonSyntaxException when the JSON
        // is malformed.
        T mResult = mGson.fromJson(result, clazz);
        return mResult;
    }

    /**
     * 将对象转换为json数据
     */
    public String parseObj2JsonStr(Object obj) {
        String result = mGson.toJson(obj);
        return result;
    }
}
