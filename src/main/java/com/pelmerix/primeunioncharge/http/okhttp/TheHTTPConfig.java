/*
 * Holds the server base URL, the path segments that callers append to it, the JSON media type for
 * request bodies and the markers for the HTML5 share page URL.
 */
package com.pelmerix.primeunioncharge.http.okhttp;

import okhttp3.MediaType;

/**
 * APP h5 分享用户ID识别
 */

public class TheHTTPConfig {

    //公司sse 自己的服务
     public static String HOME_URL = "https://api.chargeapp.example";

    /**
     * The logic classes wrap their JSON strings in a RequestBody of this type.
     */
    public static final MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json; charset=utf-8");

    public static String USER = "/user";
    public static String CHARGE = "/charge";
    public static String SITE = "/site";
    public static String PERSONAL = "/personal";
    public static String PAY = "/payment";

    //用于Html5分享Url识别:
    public static String SHARE = "/appH5/shareApp.html";
    public static String HTML_HEAD = "Authorization=";
    public static String HTML_USERID = "userId=";

}
