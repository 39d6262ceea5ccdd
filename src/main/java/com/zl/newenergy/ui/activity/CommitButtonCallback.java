package com.zl.newenergy.ui.activity;

import android.content.Intent;

import com.zl.newenergy.widget.AnimationButton;

/**
 * LoginActivity's login button: a tap submits the login; the button's success animation, which
 * the screen starts once logged in, ends by going on to the home screen.
 */
class CommitButtonCallback implements AnimationButton.ClickCallback {
    private final LoginActivity activity;

    CommitButtonCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick() {
        activity.submitLogin();
    }

    @Override
    public void onReset() {
        activity.startActivity(new Intent(activity, MainActivity.class));
        activity.finish();
    }
}
