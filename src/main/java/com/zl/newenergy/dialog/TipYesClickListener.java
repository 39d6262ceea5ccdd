/*
 * Debounced click handler that passes the clicked view on to the dialog it was built with.
 * DebouncingOnClickListener decides whether a given click reaches doClick.
 */
package com.zl.newenergy.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * TipDialog_ViewBinding's click on tv_yes: calls TipDialog.onViewClicked.
 */
class TipYesClickListener extends DebouncingOnClickListener {
    private final TipDialog target;

    TipYesClickListener(TipDialog_ViewBinding binding, TipDialog target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.onViewClicked(v);
    }
}
