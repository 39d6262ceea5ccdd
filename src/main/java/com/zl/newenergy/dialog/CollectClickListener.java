/*
 * Debounced click relay to a RouteDialog; the ButterKnife base class drops a repeat click that
 * arrives in quick succession.
 */
package com.zl.newenergy.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * RouteDialog_ViewBinding's click on fl_collect: calls RouteDialog.onViewClicked.
 */
class CollectClickListener extends DebouncingOnClickListener {
    private final RouteDialog target;

    CollectClickListener(RouteDialog_ViewBinding binding, RouteDialog target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        // Passes the clicked view on, since other RouteDialog listeners call this same method.
        target.onViewClicked(v);
    }
}
