/*
 * Forwards a debounced click to the PrefetchCardLimitDialog it holds; the ButterKnife base class
 * drops a quick repeat tap.
 */
package com.zl.newenergy.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * PrefetchCardLimitDialog_ViewBinding's click on btn_confirm: calls PrefetchCardLimitDialog.onViewClicked.
 */
class PrefetchConfirmClick extends DebouncingOnClickListener {
    private final PrefetchCardLimitDialog target;

    PrefetchConfirmClick(PrefetchCardLimitDialog_ViewBinding binding, PrefetchCardLimitDialog target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        // The clicked view is dropped; the no-argument onViewClicked is called.
        target.onViewClicked();
    }
}
