/*
 * Implements AMap's gesture callbacks but acts only when the map settles. onMapStable copies the
 * camera's zoom and bearing into the activity's zoomLevel and bearing fields, and every other
 * gesture callback is empty.
 */
package com.zl.newenergy.ui.activity;

import com.amap.api.maps.model.AMapGestureListener;
import com.amap.api.maps.model.CameraPosition;

/**
 * MapMarkerActivity's map gestures: when the map comes to rest, its zoom and bearing are kept.
 */
class GestureListener implements AMapGestureListener {
    private final MapMarkerActivity activity;

    GestureListener(MapMarkerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDoubleTap(float x, float y) {
    }

    @Override
    public void onSingleTap(float x, float y) {
    }

    @Override
    public void onFling(float velocityX, float velocityY) {
    }

    @Override
    public void onScroll(float distanceX, float distanceY) {
    }

    @Override
    public void onLongPress(float x, float y) {
    }

    @Override
    public void onDown(float x, float y) {
    }

    @Override
    public void onUp(float x, float y) {
    }

    @Override
    public void onMapStable() {
        // The camera is read only once the map is at rest, not during scroll or fling. The stored
        // values are therefore the final ones of each gesture rather than in-between frames.
        CameraPosition position = activity.mMapView.getMap().getCameraPosition();
        // The stored zoom and bearing overwrite whatever the activity held before. They always
        // reflect the latest settled camera.
        activity.zoomLevel = position.zoom;
        activity.bearing = position.bearing;
    }
}
