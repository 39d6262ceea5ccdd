package com.zl.newenergy.net.helper;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.sollevia.fastlib.FastLib;

/**
 * The last location fix, shared by the screens that send the user's position. Screens with their
 * own location request write the statics too.
 */
public class CurrentLocation {
    public static double latitude;
    public static double longitude;
    public static String city;

    private static CurrentLocation instance;
    private AMapLocationClient client;

    public static synchronized CurrentLocation getInstance() {
        if (instance == null) {
            instance = new CurrentLocation();
        }
        return instance;
    }

    /** Asks AMap for one fix with its address; a failed fix leaves the statics as they were. */
    public void startLocation() {
        if (client == null) {
            client = new AMapLocationClient(FastLib.getContext());
            AMapLocationClientOption option = new AMapLocationClientOption();
            option.setOnceLocation(true);
            option.setNeedAddress(true);
            client.setLocationOption(option);
            client.setLocationListener(location -> {
                if (location != null && location.getErrorCode() == 0) {
                    latitude = location.getLatitude();
                    longitude = location.getLongitude();
                    city = location.getCity();
                }
            });
        }
        client.startLocation();
    }
}
