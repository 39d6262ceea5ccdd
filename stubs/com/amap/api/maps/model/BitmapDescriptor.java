/*
 * Stand-in for the AMap SDK's BitmapDescriptor (com.amap.api.maps.model): the image of a marker or
 * of the my-location dot. The stand-in map draws nothing, so it only keeps what it was made from.
 */
package com.amap.api.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptor {
    final Bitmap bitmap;
    final int resourceId;
    final float hue;

    BitmapDescriptor(Bitmap bitmap, int resourceId, float hue) {
        this.bitmap = bitmap;
        this.resourceId = resourceId;
        this.hue = hue;
    }
}
