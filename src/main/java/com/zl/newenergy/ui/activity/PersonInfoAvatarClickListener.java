/*
 * Hands the avatar row's click to PersonInfoActivity; the debouncing base ignores further clicks
 * until the main thread re-enables them, so a double tap runs once.
 */
package com.zl.newenergy.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * PersonInfoActivity_ViewBinding's click on ll_avatar: calls PersonInfoActivity.onViewClicked.
 */
class PersonInfoAvatarClickListener extends DebouncingOnClickListener {
    private final PersonInfoActivity target;

    PersonInfoAvatarClickListener(PersonInfoActivity_ViewBinding binding, PersonInfoActivity target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        // The view is passed on so the shared handler receives the tapped view.
        target.onViewClicked(v);
    }
}
