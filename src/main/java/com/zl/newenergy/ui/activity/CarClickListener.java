/*
 * A debounced listener for the car row in OrderDetailActivity. Like the authority-record link, it
 * forwards the clicked view to the shared onViewClicked handler.
 */
package com.zl.newenergy.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * OrderDetailActivity_ViewBinding's click on ll_car: calls OrderDetailActivity.onViewClicked.
 */
class CarClickListener extends DebouncingOnClickListener {
    private final OrderDetailActivity target;

    CarClickListener(OrderDetailActivity_ViewBinding binding, OrderDetailActivity target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.onViewClicked(v);
    }
}
