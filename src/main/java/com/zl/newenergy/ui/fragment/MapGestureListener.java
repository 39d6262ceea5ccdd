package com.zl.newenergy.ui.fragment;

import android.graphics.BitmapFactory;

import com.amap.api.maps.model.AMapGestureListener;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.pelmerix.primeunioncharge.R;

/**
 * MapFragment's touches on the map: the last touch point is kept in anchorX/anchorY, and a tap
 * on the map (not on a marker) clears the selected marker.
 */
class MapGestureListener implements AMapGestureListener {
    private final MapFragment fragment;

    MapGestureListener(MapFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDown(float x, float y) {
        fragment.anchorX = x;
        fragment.anchorY = y;
    }

    @Override
    public void onSingleTap(float x, float y) {
        if (fragment.selectedMarker != null) {
            fragment.selectedMarker.setIcon(BitmapDescriptorFactory.fromBitmap(
                    BitmapFactory.decodeResource(fragment.getResources(), R.drawable.ic_marker)));
            fragment.selectedMarker = null;
        }
    }

    @Override
    public void onDoubleTap(float x, float y) {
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
    public void onUp(float x, float y) {
    }

    @Override
    public void onMapStable() {
    }
}
