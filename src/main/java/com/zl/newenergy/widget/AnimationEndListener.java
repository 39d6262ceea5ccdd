package com.zl.newenergy.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * GranzortView's animator listener: when the whole drawing animation has run, it tells the view's
 * AnimationCallback.
 */
public class AnimationEndListener extends AnimatorListenerAdapter {
    private final GranzortView view;

    public AnimationEndListener(GranzortView view) {
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (view.callback != null) {
            view.callback.onEnd();
        }
    }
}
