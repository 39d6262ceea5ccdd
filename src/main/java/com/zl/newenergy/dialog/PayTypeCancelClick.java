/*
 * Debounced click relay to a PayTypeDialog; the ButterKnife base class ignores a rapid repeat tap.
 */
package com.zl.newenergy.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * PayTypeDialog_ViewBinding's click on tv_cancel: calls PayTypeDialog.onViewClicked.
 */
class PayTypeCancelClick extends DebouncingOnClickListener {
    private final PayTypeDialog target;

    PayTypeCancelClick(PayTypeDialog_ViewBinding binding, PayTypeDialog target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        // Passes the clicked view; other PayTypeDialog listeners call this method too.
        target.onViewClicked(v);
    }
}
