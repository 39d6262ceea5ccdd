/*
 * Reports whether the device is online by asking the system ConnectivityManager for its active
 * NetworkInfo; a missing manager or no active network counts as offline.
 */
package com.sollevia.fastlib.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Network state.
 */
public final class NetworkUtils {
    private NetworkUtils() {
    }

    /**
     * True when the active network is connected.
     */
    public static boolean isConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) return false;
        NetworkInfo info = manager.getActiveNetworkInfo();
        // A null info means there is no active network, so the && stops before isConnected.
        return info != null && info.isConnected();
    }
}
