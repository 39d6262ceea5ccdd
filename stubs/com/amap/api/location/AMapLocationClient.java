/*
 * Stand-in for the AMap location SDK's AMapLocationClient (com.amap.api.location). startLocation
 * reports, on the main looper and a second after the request (the time a fix takes), the position
 * that Java system properties give: amap.location.lat and amap.location.lng (degrees), with
 * amap.location.city, amap.location.address and amap.location.street for the address when the
 * option asks for one. With no position set it reports error code 13 (no fix). Unless the option
 * asks for one fix only, it reports again every interval until stopLocation or onDestroy; the
 * settings are read anew for each report.
 */
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
    private static final long FIX_DELAY_MS = 1000;
    private static final int ERROR_NO_FIX = 13;

    private final Handler main = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            AMapLocationClientOption current = option;
            if (!current.isOnceLocation()) {
                main.postDelayed(this, Math.max(FIX_DELAY_MS, current.getInterval()));
            }
            if (listener != null) {
                listener.onLocationChanged(currentFix(current.isNeedAddress()));
            }
        }
    };

    public AMapLocationClient(Context context) {
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    /** A start while started begins the reports afresh. */
    public void startLocation() {
        main.removeCallbacks(report);
        main.postDelayed(report, FIX_DELAY_MS);
    }

    public void stopLocation() {
        main.removeCallbacks(report);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private static AMapLocation currentFix(boolean needAddress) {
        String lat = System.getProperty("amap.location.lat");
        String lng = System.getProperty("amap.location.lng");
        if (lat == null || lng == null) {
            return AMapLocation.failure(ERROR_NO_FIX, "no location fix", "amap.location.lat/lng not set");
        }
        return AMapLocation.fix(Double.parseDouble(lat), Double.parseDouble(lng),
                needAddress ? System.getProperty("amap.location.city", "") : "",
                needAddress ? System.getProperty("amap.location.address", "") : "",
                needAddress ? System.getProperty("amap.location.street", "") : "");
    }
}
