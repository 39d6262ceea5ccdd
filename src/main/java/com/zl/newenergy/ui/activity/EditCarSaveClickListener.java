/*
 * Passes a debounced btn_save click on to EditCarActivity. The clicked view goes along with it.
 */
package com.zl.newenergy.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * EditCarActivity_ViewBinding's click on btn_save: calls EditCarActivity.onViewClicked.
 */
class EditCarSaveClickListener extends DebouncingOnClickListener {
    private final EditCarActivity target;

    /**
     * The binding argument is not stored. Only the target is kept.
     */
    EditCarSaveClickListener(EditCarActivity_ViewBinding binding, EditCarActivity target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        // Passing v lets the shared onViewClicked receive which button was hit.
        target.onViewClicked(v);
    }
}
