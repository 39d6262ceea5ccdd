package com.zl.newenergy.utils;

import android.util.Log;

/**
 * Debug log of the web pages and pay steps the app goes through (logcat tag "DebugLog").
 */
public class DebugLog {
    private static final String TAG = "DebugLog";

    public static void log(String message) {
        Log.d(TAG, String.valueOf(message));
    }

    /** Notes a page URL about to be loaded. */
    public static void logLoad(String url) {
        log("load " + url);
    }
}
