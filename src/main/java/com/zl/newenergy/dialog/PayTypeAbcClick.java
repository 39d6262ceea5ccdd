/*
 * Debounced click relay to a PayTypeDialog; the ButterKnife base class drops a rapid repeat tap.
 */
package com.zl.newenergy.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * PayTypeDialog_ViewBinding's click on tv_abc: calls PayTypeDialog.onViewClicked.
 */
class PayTypeAbcClick extends DebouncingOnClickListener {
    private final PayTypeDialog target;

    PayTypeAbcClick(PayTypeDialog_ViewBinding binding, PayTypeDialog target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        // Passes the view, since other PayTypeDialog listeners call this same method.
        target.onViewClicked(v);
    }
}
