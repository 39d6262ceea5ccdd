/*
 * Forwards a debounced click on the pack recharge pay button to
 * PackRechargeFragment.onViewClicked, which takes no view.
 */
package com.zl.newenergy.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * PackRechargeFragment_ViewBinding's click on btn_pay: calls PackRechargeFragment.onViewClicked.
 */
class PackPayButtonClickListener extends DebouncingOnClickListener {
    private final PackRechargeFragment target;

    PackPayButtonClickListener(PackRechargeFragment_ViewBinding binding, PackRechargeFragment target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        // DebouncingOnClickListener calls doClick only for the clicks it lets through, so a burst
        // of taps leads to one call.
        target.onViewClicked();
    }
}
