/*
 * Runs when MapFragment's camera move to the nearest site ends. It gives the old selected marker
 * its plain icon, then marks the site at nearestIndex in siteMarkers as the selected marker, with
 * the checked icon.
 */
package com.zl.newenergy.ui.fragment;

import android.graphics.BitmapFactory;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.pelmerix.primeunioncharge.R;

/**
 * MapFragment's move to the nearest site: when the camera has arrived, that site's marker is
 * shown as the selected one.
 */
class NearestSiteCallback implements AMap.CancelableCallback {
    private final MapFragment fragment;

    NearestSiteCallback(MapFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFinish() {
        // The earlier selection gets the plain icon first, so at most one marker looks checked.
        if (fragment.selectedMarker != null) {
            fragment.selectedMarker.setIcon(BitmapDescriptorFactory.fromBitmap(
                    BitmapFactory.decodeResource(fragment.getResources(), R.drawable.ic_marker)));
        }
        // If nearestIndex is outside siteMarkers, for example -1 or equal to its size, no new
        // marker is checked.
        if (fragment.nearestIndex < 0 || fragment.nearestIndex >= fragment.siteMarkers.size()) {
            return;
        }
        fragment.selectedMarker = fragment.siteMarkers.get(fragment.nearestIndex);
        fragment.selectedMarker.setIcon(BitmapDescriptorFactory.fromBitmap(
                BitmapFactory.decodeResource(fragment.getResources(), R.drawable.ic_marker_check)));
    }

    /**
     * A cancelled move changes no marker.
     */
    @Override
    public void onCancel() {
    }
}
