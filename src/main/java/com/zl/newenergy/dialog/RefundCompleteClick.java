/*
 * Debounced click relay to a RefundDialog; the ButterKnife base class drops a rapid repeat tap.
 */
package com.zl.newenergy.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * RefundDialog_ViewBinding's click on btn_complete: calls RefundDialog.onViewClicked.
 */
class RefundCompleteClick extends DebouncingOnClickListener {
    private final RefundDialog target;

    RefundCompleteClick(RefundDialog_ViewBinding binding, RefundDialog target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        // The clicked view is dropped; the no-argument onViewClicked is called.
        target.onViewClicked();
    }
}
