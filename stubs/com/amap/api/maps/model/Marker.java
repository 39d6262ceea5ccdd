/*
 * Stand-in for the AMap SDK's Marker (com.amap.api.maps.model): a marker placed on the map by
 * AMap.addMarker. It keeps its options, icon and animation; remove/destroy mark it removed.
 */
package com.amap.api.maps.model;

import com.amap.api.maps.model.animation.Animation;

public final class Marker {
    private final String id;
    private final MarkerOptions options;
    private Animation animation;
    private boolean removed;

    public Marker(String id, MarkerOptions options) {
        this.id = id;
        this.options = options;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return options.getTitle();
    }

    public MarkerOptions getOptions() {
        return options;
    }

    public void setIcon(BitmapDescriptor icon) {
        options.icon(icon);
    }

    public void setAnimation(Animation animation) {
        this.animation = animation;
    }

    /** Nothing is drawn, so the animation has nothing to move; true when one was set. */
    public boolean startAnimation() {
        return animation != null;
    }

    public void remove() {
        removed = true;
    }

    public void destroy() {
        remove();
    }
}
