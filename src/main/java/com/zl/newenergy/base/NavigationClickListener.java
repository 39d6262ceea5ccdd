/*
 * Passes clicks on the toolbar's navigation button to the owning ToolbarActivity's
 * leftOnClickListener, handing over the clicked view unchanged.
 */
package com.zl.newenergy.base;

import android.view.View;

/**
 * The toolbar's navigation (left) button: calls ToolbarActivity.leftOnClickListener.
 */
class NavigationClickListener implements View.OnClickListener {
    private final ToolbarActivity activity;

    NavigationClickListener(ToolbarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.leftOnClickListener(v);
    }
}
