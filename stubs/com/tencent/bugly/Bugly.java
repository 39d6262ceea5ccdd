/*
 * Stand-in for Tencent Bugly's Bugly (com.tencent.bugly): crash reporting and upgrade set-up. Off
 * this machine nothing is reported, so init and the device flag only keep their values.
 */
package com.tencent.bugly;

import android.content.Context;

public class Bugly {
    private static String appId;
    private static boolean developmentDevice;

    public static void init(Context context, String appId, boolean debug) {
        Bugly.appId = appId;
    }

    public static void setIsDevelopmentDevice(Context context, boolean isDevelopmentDevice) {
        developmentDevice = isDevelopmentDevice;
    }
}
