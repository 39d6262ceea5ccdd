/*
 * Sends a tap on the avoid-pay entry to HomeMineFragment.onViewClicked, which uses the tapped view
 * to decide what to open.
 */
package com.zl.newenergy.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * HomeMineFragment_ViewBinding's click on tv_avoid_pay: calls HomeMineFragment.onViewClicked.
 */
class AvoidPayClickListener extends DebouncingOnClickListener {
    private final HomeMineFragment target;

    AvoidPayClickListener(HomeMineFragment_ViewBinding binding, HomeMineFragment target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        // Reached only for clicks that pass the debouncing base.
        target.onViewClicked(v);
    }
}
