/*
 * Passes clicks on the toolbar's right-hand title to the owning ToolbarActivity's
 * rightOnClickListener, handing over the clicked view.
 */
package com.zl.newenergy.base;

import android.view.View;

/**
 * The toolbar's right-hand title: calls ToolbarActivity.rightOnClickListener.
 */
class RightClickListener implements View.OnClickListener {
    private final ToolbarActivity activity;

    RightClickListener(ToolbarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.rightOnClickListener(v);
    }
}
