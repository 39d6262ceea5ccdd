/*
 * Forwards a debounced click to the ModifyPhoneDialog it holds; the ButterKnife base drops a
 * repeat tap in quick succession.
 */
package com.zl.newenergy.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * ModifyPhoneDialog_ViewBinding's click on btn_commit: calls ModifyPhoneDialog.onViewClicked.
 */
class ModifyPhoneCommitClickListener extends DebouncingOnClickListener {
    private final ModifyPhoneDialog target;

    ModifyPhoneCommitClickListener(ModifyPhoneDialog_ViewBinding binding, ModifyPhoneDialog target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        // Passes the clicked view on, since other ModifyPhoneDialog listeners share this method.
        target.onViewClicked(v);
    }
}
