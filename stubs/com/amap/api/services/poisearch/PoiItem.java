/*
 * Stand-in for the AMap search SDK's PoiItem (com.amap.api.services.poisearch): one place found by
 * PoiSearch, with its name (title) and position. The amap.poi setting gives no address parts, so
 * those are empty.
 */
package com.amap.api.services.poisearch;

import com.amap.api.services.core.LatLonPoint;

public class PoiItem {
    private final String title;
    private final LatLonPoint latLonPoint;

    PoiItem(String title, LatLonPoint latLonPoint) {
        this.title = title;
        this.latLonPoint = latLonPoint;
    }

    public String getTitle() {
        return title;
    }

    public LatLonPoint getLatLonPoint() {
        return latLonPoint;
    }

    public String getSnippet() {
        return "";
    }

    public String getProvinceName() {
        return "";
    }

    public String getCityName() {
        return "";
    }

    public String getAdName() {
        return "";
    }
}
