package com.zl.newenergy.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * RobotActivity's chat list: once the question header has scrolled away, the back-to-top button
 * pops in; back at the top it hides again.
 */
class RobotScrollListener extends RecyclerView.OnScrollListener {
    private final RobotActivity activity;

    RobotScrollListener(RobotActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        activity.pendingPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
        boolean shown = activity.mLayoutTop.getVisibility() == View.VISIBLE;
        if (activity.pendingPosition > 0 && !shown) {
            activity.mLayoutTop.setVisibility(View.VISIBLE);
            RobotActivity.startBubbleAnimation(activity, activity.mLayoutTop);
        } else if (activity.pendingPosition == 0 && shown) {
            activity.mLayoutTop.setVisibility(View.INVISIBLE);
        }
    }
}
