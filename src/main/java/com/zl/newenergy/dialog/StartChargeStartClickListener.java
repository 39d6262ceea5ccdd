/*
 * Forwards a debounced click to the StartChargeDialog it holds; a quick second tap is dropped by
 * the ButterKnife base.
 */
package com.zl.newenergy.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * StartChargeDialog_ViewBinding's click on btn_start: calls StartChargeDialog.onViewClicked.
 */
class StartChargeStartClickListener extends DebouncingOnClickListener {
    private final StartChargeDialog target;

    StartChargeStartClickListener(StartChargeDialog_ViewBinding binding, StartChargeDialog target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        // Hands over the clicked view; the cancel listener reaches the same onViewClicked.
        target.onViewClicked(v);
    }
}
