package com.zl.newenergy.utils;

import android.util.Log;

/**
 * Debug log of the web pages and pay steps the app goes through (logcat tag "H5UrlCache").
 */
public class H5UrlCache {
    private static final String TAG = "H5UrlCache";

    public static void log(String message) {
        Log.d(TAG, String.valueOf(message));
    }

    /** Notes a page URL about to be loaded. */
    public static void put(String url) {
        log("load " + url);
    }
}
