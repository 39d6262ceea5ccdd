/*
 * Debounced click relay to a MoneyLackDialog; a rapid repeat tap is dropped by the ButterKnife
 * base class.
 */
package com.zl.newenergy.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * MoneyLackDialog_ViewBinding's click on btn_scan: calls MoneyLackDialog.onViewClicked.
 */
class MoneyLackScanClickListener extends DebouncingOnClickListener {
    private final MoneyLackDialog target;

    MoneyLackScanClickListener(MoneyLackDialog_ViewBinding binding, MoneyLackDialog target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        // Hands over the view; the charge listener reaches the same onViewClicked.
        target.onViewClicked(v);
    }
}
