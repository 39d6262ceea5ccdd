/*
 * Passes a debounced tv_restart click on to ErrorActivity. DebouncingOnClickListener drops repeat
 * clicks that arrive together and calls doClick once.
 */
package com.zl.newenergy.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * ErrorActivity_ViewBinding's click on tv_restart: calls ErrorActivity.onViewClicked.
 */
class ErrorRestartClickListener extends DebouncingOnClickListener
{
    private final ErrorActivity target;

    /**
     * The binding argument is ignored. Only the target is kept.
     */
    ErrorRestartClickListener(ErrorActivity_ViewBinding binding, ErrorActivity target)
    {
        this.target = target;
    }

    @Override public void doClick(View v)
    {
        target.onViewClicked();
    }
}
