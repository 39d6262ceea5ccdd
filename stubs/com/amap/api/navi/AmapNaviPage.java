/*
 * Stand-in for the AMap navigation SDK's AmapNaviPage (com.amap.api.navi): the route and
 * navigation screen. There is no navigation engine here, so showRouteActivity starts no screen and
 * reports, on the main looper, that navigation could not start (onInitNaviFailure).
 */
package com.amap.api.navi;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AmapNaviPage {
    private static final AmapNaviPage INSTANCE = new AmapNaviPage();

    private AmapNaviPage() {
    }

    public static AmapNaviPage getInstance() {
        return INSTANCE;
    }

    public void showRouteActivity(Context context, AmapNaviParams params, final INaviInfoCallback callback) {
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(callback::onInitNaviFailure);
        }
    }
}
