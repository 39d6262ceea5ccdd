/*
 * Forwards a tap on the layout block to HomeMineFragment.onViewClicked, which tells the page's
 * controls apart by the view it receives.
 */
package com.zl.newenergy.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * HomeMineFragment_ViewBinding's click on cl_layout: calls HomeMineFragment.onViewClicked.
 */
class LayoutClickListener extends DebouncingOnClickListener {
    private final HomeMineFragment target;

    LayoutClickListener(HomeMineFragment_ViewBinding binding, HomeMineFragment target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        // Runs only for clicks that pass the debouncing base.
        target.onViewClicked(v);
    }
}
