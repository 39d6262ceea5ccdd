/*
 * Debounced click relay to a TipDialog; the ButterKnife base class ignores a rapid repeat tap.
 */
package com.zl.newenergy.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * TipDialog_ViewBinding's click on tv_cancel: calls TipDialog.onViewClicked.
 */
class TipCancelClickListener extends DebouncingOnClickListener {
    /**
     * Fixed at construction, so every click goes to the same dialog.
     */
    private final TipDialog target;

    TipCancelClickListener(TipDialog_ViewBinding binding, TipDialog target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.onViewClicked(v);
    }
}
