/*
 * Hands the name row's click to PersonInfoActivity; the debouncing base ignores further clicks
 * until the main thread re-enables them, so a double tap runs once.
 */
package com.zl.newenergy.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * PersonInfoActivity_ViewBinding's click on ll_name: calls PersonInfoActivity.onViewClicked.
 */
class PersonInfoNameClickListener extends DebouncingOnClickListener {
    private final PersonInfoActivity target;

    PersonInfoNameClickListener(PersonInfoActivity_ViewBinding binding, PersonInfoActivity target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        // This goes to the avatar row's handler as well; the view passed is what differs between
        // the two calls.
        target.onViewClicked(v);
    }
}
