/*
 * Forwards a tap on the room detail screen's back icon to RoomDetailActivity once the debouncing
 * base lets it through.
 */
package com.zl.newenergy.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * RoomDetailActivity_ViewBinding's click on iv_back: calls RoomDetailActivity.onViewClicked.
 */
class RoomDetailBackClickListener extends DebouncingOnClickListener {
    private final RoomDetailActivity target;

    RoomDetailBackClickListener(RoomDetailActivity_ViewBinding binding, RoomDetailActivity target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        // This calls the no-argument onViewClicked; the view is not passed on.
        target.onViewClicked();
    }
}
