/*
 * A debounced listener for CaptureActivity's back icon. The clicked view goes to onViewClicked, so
 * the activity decides what a back tap does.
 */
package com.zl.newenergy.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * CaptureActivity_ViewBinding's click on iv_back: calls CaptureActivity.onViewClicked.
 */
class BackClickListener extends DebouncingOnClickListener {
    private final CaptureActivity target;

    BackClickListener(CaptureActivity_ViewBinding binding, CaptureActivity target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.onViewClicked(v);
    }
}
