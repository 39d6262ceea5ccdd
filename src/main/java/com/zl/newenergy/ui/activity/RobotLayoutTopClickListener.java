/*
 * Forwards a tap on the robot screen's back-to-top button, with its view, to RobotActivity's
 * shared click handler once debounced.
 */
package com.zl.newenergy.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * RobotActivity_ViewBinding's click on layout_top: calls RobotActivity.onViewClicked.
 */
class RobotLayoutTopClickListener extends DebouncingOnClickListener {
    private final RobotActivity target;

    RobotLayoutTopClickListener(RobotActivity_ViewBinding binding, RobotActivity target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        // This is the same handler as the feedback area's; the view passed is what differs.
        target.onViewClicked(v);
    }
}
