/*
 * Forwards a tap on the card screen's buy text, with its view, to PrefetchCardActivity's shared
 * click handler once the debouncing base lets it through.
 */
package com.zl.newenergy.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * PrefetchCardActivity_ViewBinding's click on tv_buy: calls PrefetchCardActivity.onViewClicked.
 */
class PrefetchCardBuyClickListener extends DebouncingOnClickListener {
    private final PrefetchCardActivity target;

    PrefetchCardBuyClickListener(PrefetchCardActivity_ViewBinding binding, PrefetchCardActivity target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        // The view is passed so the handler receives which control was tapped.
        target.onViewClicked(v);
    }
}
