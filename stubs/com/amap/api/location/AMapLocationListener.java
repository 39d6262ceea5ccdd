/*
 * Stand-in for the AMap location SDK's AMapLocationListener (com.amap.api.location): receives each
 * fix, or failure, that AMapLocationClient reports.
 */
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
