/*
 * Debounced click relay to a MoneyLackDialog; the ButterKnife base class ignores a second tap in
 * quick succession.
 */
package com.zl.newenergy.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * MoneyLackDialog_ViewBinding's click on btn_charge: calls MoneyLackDialog.onViewClicked.
 */
class MoneyLackChargeClickListener extends DebouncingOnClickListener {
    private final MoneyLackDialog target;

    MoneyLackChargeClickListener(MoneyLackDialog_ViewBinding binding, MoneyLackDialog target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        // Passes the clicked view, since the scan listener calls this same method too.
        target.onViewClicked(v);
    }
}
