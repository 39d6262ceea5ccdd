/*
 * Forwards a tap on the invite entry to HomeMineFragment.onViewClicked, which uses the tapped view
 * to decide what to do.
 */
package com.zl.newenergy.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * HomeMineFragment_ViewBinding's click on tv_invite: calls HomeMineFragment.onViewClicked.
 */
class InviteClickListener extends DebouncingOnClickListener {
    private final HomeMineFragment target;

    InviteClickListener(HomeMineFragment_ViewBinding binding, HomeMineFragment target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        // The debouncing base filters taps before this call.
        target.onViewClicked(v);
    }
}
