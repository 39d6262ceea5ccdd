/*
 * Stand-in for the Umeng common SDK's UMConfigure (com.umeng.commonsdk): analytics set-up. Off this
 * machine nothing is reported, so init and the log switch only keep their values.
 */
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    private static boolean logEnabled;

    public static void init(Context context, int deviceType, String pushSecret) {
    }

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }
}
