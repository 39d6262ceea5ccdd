/*
 * Forwards a debounced click to the LocationDialog it holds; a quick second tap is dropped by the
 * ButterKnife base class.
 */
package com.zl.newenergy.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * LocationDialog_ViewBinding's click on btn_open: calls LocationDialog.onViewClicked.
 */
class LocationDialogOpenClickListener extends DebouncingOnClickListener {
    private final LocationDialog target;

    LocationDialogOpenClickListener(LocationDialog_ViewBinding binding, LocationDialog target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        // Hands over the clicked view; the cancel listener reaches the same method.
        target.onViewClicked(v);
    }
}
