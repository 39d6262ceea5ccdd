/*
 * Passes a debounced tv_area click on to CommunityActivity. DebouncingOnClickListener drops repeat
 * clicks that arrive together and calls doClick once.
 */
package com.zl.newenergy.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * CommunityActivity_ViewBinding's click on tv_area: calls CommunityActivity.onViewClicked.
 */
class CommunityAreaClickListener extends DebouncingOnClickListener {
    private final CommunityActivity target;

    /**
     * The binding argument is ignored. Only the target is kept.
     */
    CommunityAreaClickListener(CommunityActivity_ViewBinding binding, CommunityActivity target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.onViewClicked();
    }
}
