/*
 * Forwards a tap on the card screen's bind text, with its view, to PrefetchCardActivity's shared
 * click handler once the debouncing base lets it through.
 */
package com.zl.newenergy.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * PrefetchCardActivity_ViewBinding's click on tv_bind: calls PrefetchCardActivity.onViewClicked.
 */
class PrefetchCardBindClickListener extends DebouncingOnClickListener {
    private final PrefetchCardActivity target;

    PrefetchCardBindClickListener(PrefetchCardActivity_ViewBinding binding, PrefetchCardActivity target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        // The view is passed so the handler receives which control was tapped.
        target.onViewClicked(v);
    }
}
