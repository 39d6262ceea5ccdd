/*
 * Passes a debounced btn_reset click on to EditCarActivity. The clicked view goes along with it.
 */
package com.zl.newenergy.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * EditCarActivity_ViewBinding's click on btn_reset: calls EditCarActivity.onViewClicked.
 */
class EditCarResetClickListener extends DebouncingOnClickListener {
    private final EditCarActivity target;

    /**
     * The binding argument is not stored. Only the target is kept.
     */
    EditCarResetClickListener(EditCarActivity_ViewBinding binding, EditCarActivity target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        // Passing v lets the shared onViewClicked receive which button was hit.
        target.onViewClicked(v);
    }
}
