/*
 * Forwards a debounced click to the NewYearDialog it holds; the ButterKnife base drops a quick
 * repeat tap.
 */
package com.zl.newenergy.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * NewYearDialog_ViewBinding's click on layout: calls NewYearDialog.onViewClicked.
 */
class NewYearLayoutClickListener extends DebouncingOnClickListener {
    private final NewYearDialog target;

    NewYearLayoutClickListener(NewYearDialog_ViewBinding binding, NewYearDialog target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        // The clicked view is not passed; the no-argument onViewClicked is called.
        target.onViewClicked();
    }
}
