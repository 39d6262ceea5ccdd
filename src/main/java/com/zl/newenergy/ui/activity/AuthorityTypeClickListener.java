/*
 * A plain click listener, without debouncing, that asks AuthorityRecordActivity to show its
 * channel picker.
 */
package com.zl.newenergy.ui.activity;

import android.view.View;

/**
 * The channel filter button: opens the channel picker.
 */
class AuthorityTypeClickListener implements View.OnClickListener {
    private final AuthorityRecordActivity activity;

    AuthorityTypeClickListener(AuthorityRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showTypePicker();
    }
}
