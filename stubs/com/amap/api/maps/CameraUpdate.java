/*
 * Stand-in for the AMap SDK's CameraUpdate (com.amap.api.maps): one change of the map camera, made
 * by CameraUpdateFactory and applied by AMap.moveCamera/animateCamera.
 */
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;

public abstract class CameraUpdate {
    CameraUpdate() {
    }

    abstract CameraPosition applyTo(CameraPosition current);
}
