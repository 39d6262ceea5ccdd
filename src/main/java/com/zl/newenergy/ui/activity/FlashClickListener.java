/*
 * Routes a tap on the flash control to the capture screen; the Butter Knife base class drops
 * repeat taps that arrive before the first one is handled.
 */
package com.zl.newenergy.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * CaptureActivity_ViewBinding's click on iv_flash: calls CaptureActivity.onViewClicked.
 */
class FlashClickListener extends DebouncingOnClickListener {
    private final CaptureActivity target;

    FlashClickListener(CaptureActivity_ViewBinding binding, CaptureActivity target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.onViewClicked(v);
    }
}
