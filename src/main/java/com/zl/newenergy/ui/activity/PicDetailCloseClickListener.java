/*
 * Forwards a tap on the picture screen's close icon, with its view, to the activity's shared click
 * handler once the debouncing base lets it through.
 */
package com.zl.newenergy.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * PicDetailActivity_ViewBinding's click on iv_close: calls PicDetailActivity.onViewClicked.
 */
class PicDetailCloseClickListener extends DebouncingOnClickListener {
    private final PicDetailActivity target;

    PicDetailCloseClickListener(PicDetailActivity_ViewBinding binding, PicDetailActivity target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        // This is the same onViewClicked as the save text's; the view passed is what differs.
        target.onViewClicked(v);
    }
}
