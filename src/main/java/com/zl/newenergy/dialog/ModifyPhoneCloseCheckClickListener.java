/*
 * Debounced click relay to a ModifyPhoneDialog; the ButterKnife base class ignores a repeat tap
 * arriving in quick succession.
 */
package com.zl.newenergy.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * ModifyPhoneDialog_ViewBinding's click on iv_close_check: calls ModifyPhoneDialog.onViewClicked.
 */
class ModifyPhoneCloseCheckClickListener extends DebouncingOnClickListener {
    private final ModifyPhoneDialog target;

    ModifyPhoneCloseCheckClickListener(ModifyPhoneDialog_ViewBinding binding, ModifyPhoneDialog target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        // Passes the clicked view, because other ModifyPhoneDialog listeners call this same
        // method.
        target.onViewClicked(v);
    }
}
