package com.zl.newenergy.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.sollevia.fastlib.FastLib;

/**
 * The zl half's one preferences file: the session (accessToken, secret, id, phone …), member data
 * copied from the server's answers, and screen flags.
 */
public class SpUtils {
    private static final String NAME = "zl_config";

    public static SharedPreferences getPreferences() {
        return FastLib.getContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static String getString(String key, String def) {
        return getPreferences().getString(key, def);
    }

    public static void putString(String key, String value) {
        getPreferences().edit().putString(key, value).apply();
    }

    public static boolean getBoolean(String key, boolean def) {
        return getPreferences().getBoolean(key, def);
    }

    public static void putBoolean(String key, boolean value) {
        getPreferences().edit().putBoolean(key, value).apply();
    }

    public static long getLong(String key, long def) {
        return getPreferences().getLong(key, def);
    }

    public static void putLong(String key, long value) {
        getPreferences().edit().putLong(key, value).apply();
    }

    /** Logout: drops everything, the session included. */
    public static void clear() {
        getPreferences().edit().clear().apply();
    }
}
