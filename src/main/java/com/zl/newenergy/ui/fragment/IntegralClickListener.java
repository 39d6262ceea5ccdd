/*
 * Forwards a tap on the points block to HomeMineFragment.onViewClicked, which tells the page's
 * controls apart by the view it receives.
 */
package com.zl.newenergy.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * HomeMineFragment_ViewBinding's click on layout_integral: calls HomeMineFragment.onViewClicked.
 */
class IntegralClickListener extends DebouncingOnClickListener {
    private final HomeMineFragment target;

    IntegralClickListener(HomeMineFragment_ViewBinding binding, HomeMineFragment target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        // Reached only for clicks that the debouncing base lets pass.
        target.onViewClicked(v);
    }
}
