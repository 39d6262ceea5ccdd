/*
 * Forwards a debounced click on the normal recharge pay button to
 * NormalRechargeFragment.onViewClicked, which takes no view.
 */
package com.zl.newenergy.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * NormalRechargeFragment_ViewBinding's click on btn_pay: calls NormalRechargeFragment.onViewClicked.
 */
class PayButtonClickListener extends DebouncingOnClickListener {
    private final NormalRechargeFragment target;

    PayButtonClickListener(NormalRechargeFragment_ViewBinding binding, NormalRechargeFragment target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        // DebouncingOnClickListener calls doClick only for clicks it lets through, so rapid taps
        // give one call.
        target.onViewClicked();
    }
}
