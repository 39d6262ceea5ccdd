/*
 * Debounced click relay to a DialogWebView; the ButterKnife base class ignores a rapid repeat tap.
 */
package com.zl.newenergy.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * DialogWebView_ViewBinding's click on iv_pic: calls DialogWebView.onViewClicked.
 */
class IvPicClickListener extends DebouncingOnClickListener {
    private final DialogWebView target;

    IvPicClickListener(DialogWebView_ViewBinding binding, DialogWebView target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        // The clicked view is dropped; the no-argument onViewClicked is called.
        target.onViewClicked();
    }
}
