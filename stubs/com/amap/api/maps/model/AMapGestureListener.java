/*
 * Stand-in for the AMap SDK's AMapGestureListener (com.amap.api.maps.model): told of touch
 * gestures on the map (screen coordinates) and when the map comes to rest. The stand-in map takes
 * no gestures, so it only keeps the listener.
 */
package com.amap.api.maps.model;

public interface AMapGestureListener {
    void onDoubleTap(float x, float y);

    void onSingleTap(float x, float y);

    void onFling(float velocityX, float velocityY);

    void onScroll(float distanceX, float distanceY);

    void onLongPress(float x, float y);

    void onDown(float x, float y);

    void onUp(float x, float y);

    void onMapStable();
}
