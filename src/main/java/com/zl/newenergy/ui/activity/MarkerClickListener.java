package com.zl.newenergy.ui.activity;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.Marker;

/**
 * MapMarkerActivity's station markers: a tap starts route planning to the tapped station.
 */
class MarkerClickListener implements AMap.OnMarkerClickListener {
    private final MapMarkerActivity activity;

    MarkerClickListener(MapMarkerActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        activity.navigateToMarker(marker);
        return true;
    }
}
