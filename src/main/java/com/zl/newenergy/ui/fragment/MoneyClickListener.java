/*
 * Wires the money row's click to the fragment; the ButterKnife base class drops too-quick repeat
 * clicks before doClick runs.
 */
package com.zl.newenergy.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * HomeMineFragment_ViewBinding's click on ll_money: calls HomeMineFragment.onViewClicked.
 */
class MoneyClickListener extends DebouncingOnClickListener {
    private final HomeMineFragment target;

    MoneyClickListener(HomeMineFragment_ViewBinding binding, HomeMineFragment target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        // The other rows' listeners make this same call, so only the view passed differs.
        target.onViewClicked(v);
    }
}
