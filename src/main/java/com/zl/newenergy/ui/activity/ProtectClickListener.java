/*
 * Forwards a tap on the insurance screen's protect button to CarInsureActivity once the debouncing
 * base lets it through.
 */
package com.zl.newenergy.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * CarInsureActivity_ViewBinding's click on btn_protect: calls CarInsureActivity.onViewClicked.
 */
class ProtectClickListener extends DebouncingOnClickListener {
    private final CarInsureActivity target;

    ProtectClickListener(CarInsureActivity_ViewBinding binding, CarInsureActivity target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        // This calls the no-argument onViewClicked; the view is not passed on.
        target.onViewClicked();
    }
}
