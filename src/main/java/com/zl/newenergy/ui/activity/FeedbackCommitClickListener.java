/*
 * Passes a debounced btn_commit click on to FeedbackNewActivity. DebouncingOnClickListener drops
 * repeat clicks that arrive together and calls doClick once.
 */
package com.zl.newenergy.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * FeedbackNewActivity_ViewBinding's click on btn_commit: calls FeedbackNewActivity.onViewClicked.
 */
class FeedbackCommitClickListener extends DebouncingOnClickListener {
    private final FeedbackNewActivity target;

    /**
     * The binding argument is not stored. Only the target is kept.
     */
    FeedbackCommitClickListener(FeedbackNewActivity_ViewBinding binding, FeedbackNewActivity target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.onViewClicked();
    }
}
