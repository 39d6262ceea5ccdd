/*
 * Forwards a debounced click on the back view to OrderDetailActivity.onViewClicked, passing the
 * clicked view so the activity can tell which control fired.
 */
package com.zl.newenergy.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * OrderDetailActivity_ViewBinding's click on iv_back: calls OrderDetailActivity.onViewClicked.
 */
class OrderDetailBackClickListener extends DebouncingOnClickListener {
    private final OrderDetailActivity target;

    /**
     * The binding argument is not kept; only the target is used.
     */
    OrderDetailBackClickListener(OrderDetailActivity_ViewBinding binding, OrderDetailActivity target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.onViewClicked(v);
    }
}
