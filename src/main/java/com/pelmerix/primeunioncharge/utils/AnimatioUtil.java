/*
 * Builds 300 ms vertical slide animations measured in the view's own height. moveToViewLocation
 * slides up from one full height below, and moveToViewBottom slides the other way.
 */
package com.pelmerix.primeunioncharge.utils;

import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/**
 * 从底部移入 / 移出底部 的位移动画
 */
public class AnimatioUtil {

    private static Animation move(float fromY, float toY) {
        // Each call makes a new animation, so callers never share state.
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(300);
        return animation;
    }

    public static Animation moveToViewLocation() {
        return move(1f, 0f);
    }

    public static Animation moveToViewBottom() {
        return move(0f, 1f);
    }
}
