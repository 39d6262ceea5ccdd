/*
 * Stand-in for Baidu Mobstat's StatService (com.baidu.mobstat): page and event analytics. Off this
 * machine nothing is traced or reported.
 */
package com.baidu.mobstat;

import android.content.Context;

public class StatService {
    public static void autoTrace(Context context, boolean autoTrace, boolean autoTraceWebView) {
    }
}
