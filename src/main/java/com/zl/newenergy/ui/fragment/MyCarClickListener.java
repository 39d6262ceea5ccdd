/*
 * Wires the my-car text's click to the fragment; the ButterKnife base class drops too-quick repeat
 * clicks before doClick runs.
 */
package com.zl.newenergy.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * HomeMineFragment_ViewBinding's click on tv_my_car: calls HomeMineFragment.onViewClicked.
 */
class MyCarClickListener extends DebouncingOnClickListener {
    private final HomeMineFragment target;

    MyCarClickListener(HomeMineFragment_ViewBinding binding, HomeMineFragment target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        // The other rows' listeners make this same call, so only the view passed differs.
        target.onViewClicked(v);
    }
}
