/*
 * Forwards a debounced click on the pay view to CaptureActivity.onViewClicked, passing the clicked
 * view.
 */
package com.zl.newenergy.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * CaptureActivity_ViewBinding's click on tv_pay: calls CaptureActivity.onViewClicked.
 */
class PayClickListener extends DebouncingOnClickListener {
    private final CaptureActivity target;

    /**
     * Only the target is kept; the binding argument is not used.
     */
    PayClickListener(CaptureActivity_ViewBinding binding, CaptureActivity target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.onViewClicked(v);
    }
}
