/*
 * Forwards a tap on the scanner's recharge text, with its view, to CaptureActivity's shared click
 * handler once the debouncing base lets it through.
 */
package com.zl.newenergy.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * CaptureActivity_ViewBinding's click on tv_recharge: calls CaptureActivity.onViewClicked.
 */
class RechargeClickListener extends DebouncingOnClickListener {
    private final CaptureActivity target;

    RechargeClickListener(CaptureActivity_ViewBinding binding, CaptureActivity target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        // The view is passed so the handler receives which control was tapped.
        target.onViewClicked(v);
    }
}
