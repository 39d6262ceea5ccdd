/*
 * Forwards a debounced click to the ModifyPhoneDialog it holds; a quick repeat tap is dropped by
 * the ButterKnife base.
 */
package com.zl.newenergy.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * ModifyPhoneDialog_ViewBinding's click on tv_time: calls ModifyPhoneDialog.onViewClicked.
 */
class ModifyPhoneTimeClickListener extends DebouncingOnClickListener {
    private final ModifyPhoneDialog target;

    ModifyPhoneTimeClickListener(ModifyPhoneDialog_ViewBinding binding, ModifyPhoneDialog target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        // The view goes along because other ModifyPhoneDialog listeners call this same method.
        target.onViewClicked(v);
    }
}
