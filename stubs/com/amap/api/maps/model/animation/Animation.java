/*
 * Stand-in for the AMap SDK's marker Animation (com.amap.api.maps.model.animation): duration and
 * interpolator of a marker animation.
 */
package com.amap.api.maps.model.animation;

import android.view.animation.Interpolator;

public abstract class Animation {
    long duration;
    Interpolator interpolator;

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setInterpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
    }
}
