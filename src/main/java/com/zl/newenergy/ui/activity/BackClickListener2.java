package com.zl.newenergy.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * OrderDetailActivity_ViewBinding's click on iv_back: calls OrderDetailActivity.onViewClicked.
 */
class BackClickListener2 extends DebouncingOnClickListener {
    private final OrderDetailActivity target;

    BackClickListener2(OrderDetailActivity_ViewBinding binding, OrderDetailActivity target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.onViewClicked(v);
    }
}
