/*
 * Sends a tap on the map page's back icon to MapFragment.onViewClicked, which tells controls apart
 * by the view it gets.
 */
package com.zl.newenergy.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * MapFragment_ViewBinding's click on iv_back: calls MapFragment.onViewClicked.
 */
class BackClickListener extends DebouncingOnClickListener {
    private final MapFragment target;

    BackClickListener(MapFragment_ViewBinding binding, MapFragment target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        // The debouncing base decides which taps reach this call.
        target.onViewClicked(v);
    }
}
