package com.zl.newenergy.utils;

import android.os.SystemClock;

/**
 * Tells a repeated tap within 500 ms from a deliberate one.
 */
public final class DoubleClickUtils {
    private static final long INTERVAL = 500;
    private static long lastClickTime;
    private static int lastViewId;

    private DoubleClickUtils() {
    }

    /**
     * True when any tap was counted less than 500 ms ago; a tap that returns false is counted.
     */
    public static boolean isFastClick() {
        return isFastClick(0);
    }

    /**
     * True when the same view was tapped less than 500 ms ago; a tap that returns false is
     * counted.
     */
    public static boolean isFastClick(int viewId) {
        long now = SystemClock.elapsedRealtime();
        if (viewId == lastViewId && now - lastClickTime < INTERVAL) return true;
        lastClickTime = now;
        lastViewId = viewId;
        return false;
    }
}
