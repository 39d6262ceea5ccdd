/*
 * Forwards a tap on the room screen's record text, with its view, to RoomActivity's shared click
 * handler once debounced.
 */
package com.zl.newenergy.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * RoomActivity_ViewBinding's click on tv_record: calls RoomActivity.onViewClicked.
 */
class RoomRecordClickListener extends DebouncingOnClickListener {
    private final RoomActivity target;

    RoomRecordClickListener(RoomActivity_ViewBinding binding, RoomActivity target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        // This is shared with the back icon and refresh text; the view passed tells the calls
        // apart.
        target.onViewClicked(v);
    }
}
