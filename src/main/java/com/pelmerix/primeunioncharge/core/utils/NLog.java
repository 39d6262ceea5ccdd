/*
 * Error logging gated by a static debug flag, which starts false, so nothing is written until
 * setDebug(true) is called.
 */
package com.pelmerix.primeunioncharge.core.utils;

import android.util.Log;

/**
 * 日志：debug 关闭时不输出
 */
public class NLog {

    private static boolean debug;

    public static void setDebug(boolean debug) {
        NLog.debug = debug;
    }

    public static boolean isDebug() {
        return debug;
    }

    public static void e(String tag, String msg) {
        if (debug) {
            Log.e(tag, msg);
        }
    }
}
