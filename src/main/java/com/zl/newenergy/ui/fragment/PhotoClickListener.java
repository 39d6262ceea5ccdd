/*
 * Forwards a debounced click on iv_photo to HomeMineFragment.onViewClicked along with the clicked
 * view.
 */
package com.zl.newenergy.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * HomeMineFragment_ViewBinding's click on iv_photo: calls HomeMineFragment.onViewClicked.
 */
class PhotoClickListener extends DebouncingOnClickListener {
    private final HomeMineFragment target;

    PhotoClickListener(HomeMineFragment_ViewBinding binding, HomeMineFragment target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        // Passing v lets the handler that several listeners share tell which view was tapped.
        target.onViewClicked(v);
    }
}
