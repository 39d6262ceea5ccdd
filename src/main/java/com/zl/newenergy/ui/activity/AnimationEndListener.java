package com.zl.newenergy.ui.activity;

import com.zl.newenergy.widget.GranzortView;

/**
 * LoginActivity's server-switch drawing: when it has run, the "switched" tip plays.
 */
class AnimationEndListener implements GranzortView.AnimationCallback {
    private final LoginActivity activity;

    AnimationEndListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onEnd() {
        activity.playTipsAnimation();
    }
}
