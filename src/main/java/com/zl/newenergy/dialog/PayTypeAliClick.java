/*
 * Debounced click relay to a PayTypeDialog; the ButterKnife base class drops a rapid repeat tap.
 */
package com.zl.newenergy.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * PayTypeDialog_ViewBinding's click on tv_ali: calls PayTypeDialog.onViewClicked.
 */
class PayTypeAliClick extends DebouncingOnClickListener {
    private final PayTypeDialog target;

    PayTypeAliClick(PayTypeDialog_ViewBinding binding, PayTypeDialog target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        // Passes the view on; other PayTypeDialog listeners call the same method.
        target.onViewClicked(v);
    }
}
