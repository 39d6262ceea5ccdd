/*
 * Forwards a click, after ButterKnife's debouncing, to CaptureActivity.onViewClicked with the
 * clicked view; only the target is kept from the constructor.
 */
package com.zl.newenergy.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * CaptureActivity_ViewBinding's click on ll_write: calls CaptureActivity.onViewClicked.
 */
class WriteClickListener extends DebouncingOnClickListener {
    private final CaptureActivity target;

    WriteClickListener(CaptureActivity_ViewBinding binding, CaptureActivity target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.onViewClicked(v);
    }
}
