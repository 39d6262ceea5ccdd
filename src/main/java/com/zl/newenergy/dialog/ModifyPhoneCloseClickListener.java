/*
 * Debounced click relay to a ModifyPhoneDialog; a rapid second tap is dropped by the ButterKnife
 * base class.
 */
package com.zl.newenergy.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * ModifyPhoneDialog_ViewBinding's click on iv_close: calls ModifyPhoneDialog.onViewClicked.
 */
class ModifyPhoneCloseClickListener extends DebouncingOnClickListener {
    private final ModifyPhoneDialog target;

    ModifyPhoneCloseClickListener(ModifyPhoneDialog_ViewBinding binding, ModifyPhoneDialog target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        // Hands over the view, as other ModifyPhoneDialog controls reach the same onViewClicked.
        target.onViewClicked(v);
    }
}
