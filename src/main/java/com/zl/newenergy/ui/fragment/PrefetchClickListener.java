/*
 * Forwards a debounced click on layout_prefetch to HomeMineFragment.onViewClicked along with the
 * clicked view.
 */
package com.zl.newenergy.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * HomeMineFragment_ViewBinding's click on layout_prefetch: calls HomeMineFragment.onViewClicked.
 */
class PrefetchClickListener extends DebouncingOnClickListener {
    private final HomeMineFragment target;

    PrefetchClickListener(HomeMineFragment_ViewBinding binding, HomeMineFragment target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        // The clicked view is passed so the shared handler can tell layout_prefetch apart from the
        // other views.
        target.onViewClicked(v);
    }
}
