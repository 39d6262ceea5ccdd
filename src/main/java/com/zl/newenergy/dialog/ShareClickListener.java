/*
 * Debounced click relay to a RouteDialog; the ButterKnife base class drops a rapid repeat tap.
 */
package com.zl.newenergy.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * RouteDialog_ViewBinding's click on fl_share: calls RouteDialog.onViewClicked.
 */
class ShareClickListener extends DebouncingOnClickListener {
    private final RouteDialog target;

    ShareClickListener(RouteDialog_ViewBinding binding, RouteDialog target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        // Hands over the clicked view; other RouteDialog listeners share this method.
        target.onViewClicked(v);
    }
}
