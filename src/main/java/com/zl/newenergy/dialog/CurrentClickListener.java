/*
 * Debounced click relay to a RouteDialog; a rapid second tap is dropped by the ButterKnife base
 * class.
 */
package com.zl.newenergy.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * RouteDialog_ViewBinding's click on tv_current: calls RouteDialog.onViewClicked.
 */
class CurrentClickListener extends DebouncingOnClickListener {
    private final RouteDialog target;

    CurrentClickListener(RouteDialog_ViewBinding binding, RouteDialog target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        // Hands over the clicked view, as other RouteDialog controls reach the same onViewClicked.
        target.onViewClicked(v);
    }
}
