/*
 * Debounced click relay to a FingerDialog; the ButterKnife base class drops a second tap arriving
 * in quick succession.
 */
package com.zl.newenergy.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * FingerDialog_ViewBinding's click on btn_cancel: calls FingerDialog.onViewClicked.
 */
class FingerCancelClickListener extends DebouncingOnClickListener {
    private final FingerDialog target;

    FingerCancelClickListener(FingerDialog_ViewBinding binding, FingerDialog target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        // The clicked view is not passed on; the no-argument onViewClicked is called.
        target.onViewClicked();
    }
}
