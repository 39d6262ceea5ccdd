/*
 * Forwards a tap on the robot screen's feedback area, with its view, to RobotActivity's shared
 * click handler once the debouncing base lets it through.
 */
package com.zl.newenergy.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * RobotActivity_ViewBinding's click on fl_feedback: calls RobotActivity.onViewClicked.
 */
class RobotFeedbackClickListener extends DebouncingOnClickListener {
    private final RobotActivity target;

    RobotFeedbackClickListener(RobotActivity_ViewBinding binding, RobotActivity target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        // This is the same handler as the back-to-top button's; the view passed is what differs.
        target.onViewClicked(v);
    }
}
