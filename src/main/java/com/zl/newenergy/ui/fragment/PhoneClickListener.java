/*
 * Forwards a debounced click on tv_phone to HomeMineFragment.onViewClicked along with the clicked
 * view.
 */
package com.zl.newenergy.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * HomeMineFragment_ViewBinding's click on tv_phone: calls HomeMineFragment.onViewClicked.
 */
class PhoneClickListener extends DebouncingOnClickListener {
    private final HomeMineFragment target;

    PhoneClickListener(HomeMineFragment_ViewBinding binding, HomeMineFragment target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        // Passing v lets the handler that several listeners share tell which view was tapped.
        target.onViewClicked(v);
    }
}
