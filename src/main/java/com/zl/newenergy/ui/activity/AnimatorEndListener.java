package com.zl.newenergy.ui.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * LoginActivity's "switched" tip: once it has played, the switch overlay goes away.
 */
class AnimatorEndListener extends AnimatorListenerAdapter {
    private final LoginActivity activity;

    AnimatorEndListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        activity.mAnimatorLayout.setVisibility(View.GONE);
    }
}
