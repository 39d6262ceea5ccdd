/*
 * Debounced click relay to a RouteDialog; a quick second tap is ignored by the ButterKnife base
 * class.
 */
package com.zl.newenergy.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * RouteDialog_ViewBinding's click on iv_route: calls RouteDialog.onViewClicked.
 */
class RouteClickListener extends DebouncingOnClickListener {
    private final RouteDialog target;

    RouteClickListener(RouteDialog_ViewBinding binding, RouteDialog target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        // Passes the view on, since other RouteDialog listeners call this same method.
        target.onViewClicked(v);
    }
}
