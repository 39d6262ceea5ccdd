/*
 * Forwards a tap on the post screen's address text, with its view, to ReleaseDynamicActivity's
 * shared click handler once the debouncing base lets it through.
 */
package com.zl.newenergy.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * ReleaseDynamicActivity_ViewBinding's click on tv_address: calls ReleaseDynamicActivity.onViewClicked.
 */
class ReleaseDynamicAddressClickListener extends DebouncingOnClickListener {
    private final ReleaseDynamicActivity target;

    ReleaseDynamicAddressClickListener(ReleaseDynamicActivity_ViewBinding binding, ReleaseDynamicActivity target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        // This is the same handler as the topic text's; the view passed is what differs.
        target.onViewClicked(v);
    }
}
