/*
 * A debounced click listener for the confirm button that forwards to
 * AuthorityDetailActivity.onViewClicked with no arguments.
 */
package com.zl.newenergy.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * AuthorityDetailActivity_ViewBinding's click on btn_confirm: calls AuthorityDetailActivity.onViewClicked.
 */
class AuthorityConfirmClickListener extends DebouncingOnClickListener {
    private final AuthorityDetailActivity target;

    AuthorityConfirmClickListener(AuthorityDetailActivity_ViewBinding binding, AuthorityDetailActivity target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        // Reached through DebouncingOnClickListener, which ignores further taps until the current
        // one has been handled.
        target.onViewClicked();
    }
}
