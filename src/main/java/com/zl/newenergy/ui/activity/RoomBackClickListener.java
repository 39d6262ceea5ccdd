/*
 * Forwards a tap on the room screen's back icon, with its view, to RoomActivity's shared click
 * handler once debounced.
 */
package com.zl.newenergy.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * RoomActivity_ViewBinding's click on iv_back: calls RoomActivity.onViewClicked.
 */
class RoomBackClickListener extends DebouncingOnClickListener {
    private final RoomActivity target;

    RoomBackClickListener(RoomActivity_ViewBinding binding, RoomActivity target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        // This is shared with the record and refresh texts; the view passed tells the calls apart.
        target.onViewClicked(v);
    }
}
