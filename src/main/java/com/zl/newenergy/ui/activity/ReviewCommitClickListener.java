/*
 * Forwards a tap on the review screen's commit button to ReviewActivity once the debouncing base
 * lets it through.
 */
package com.zl.newenergy.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * ReviewActivity_ViewBinding's click on btn_commit: calls ReviewActivity.onViewClicked.
 */
class ReviewCommitClickListener extends DebouncingOnClickListener {
    private final ReviewActivity target;

    ReviewCommitClickListener(ReviewActivity_ViewBinding binding, ReviewActivity target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        // This calls the no-argument onViewClicked; the view is not passed on.
        target.onViewClicked();
    }
}
