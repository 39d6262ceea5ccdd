/*
 * Stand-in for LogUtils (com.apkfuns.logutils, not served by Maven Central): logs objects and
 * messages to android.util.Log, and JSON text indented.
 */
package com.apkfuns.logutils;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class LogUtils {
    private static final String TAG = "LogUtils";

    public static void e(Object object) {
        Log.e(TAG, String.valueOf(object));
    }

    public static void e(String message, Object... args) {
        Log.e(TAG, format(message, args));
    }

    public static void i(Object object) {
        Log.i(TAG, String.valueOf(object));
    }

    public static void i(String message, Object... args) {
        Log.i(TAG, format(message, args));
    }

    public static void json(String json) {
        String text = json;
        try {
            String trimmed = json.trim();
            text = trimmed.startsWith("[") ? new JSONArray(trimmed).toString(4) : new JSONObject(trimmed).toString(4);
        } catch (JSONException | NullPointerException e) {
            // not JSON: logged as it is
        }
        Log.d(TAG, String.valueOf(text));
    }

    /** A message with % placeholders is formatted with the arguments; otherwise they follow it. */
    private static String format(String message, Object... args) {
        if (args == null || args.length == 0) {
            return String.valueOf(message);
        }
        if (message != null && message.contains("%")) {
            return String.format(message, args);
        }
        StringBuilder text = new StringBuilder(String.valueOf(message));
        for (Object arg : args) {
            text.append(' ').append(arg);
        }
        return text.toString();
    }
}
