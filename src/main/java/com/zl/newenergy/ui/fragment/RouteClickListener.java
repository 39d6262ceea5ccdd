/*
 * Forwards a debounced click on ll_route to MapFragment.onViewClicked along with the clicked view.
 */
package com.zl.newenergy.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * MapFragment_ViewBinding's click on ll_route: calls MapFragment.onViewClicked.
 */
class RouteClickListener extends DebouncingOnClickListener {
    private final MapFragment target;

    RouteClickListener(MapFragment_ViewBinding binding, MapFragment target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        // Passing v lets MapFragment's shared handler tell ll_route apart from ll_traffic.
        target.onViewClicked(v);
    }
}
