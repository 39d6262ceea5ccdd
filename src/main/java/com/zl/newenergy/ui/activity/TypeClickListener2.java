package com.zl.newenergy.ui.activity;

import android.view.View;

/**
 * The channel filter button: opens the channel picker.
 */
class TypeClickListener2 implements View.OnClickListener {
    private final AuthorityRecordActivity activity;

    TypeClickListener2(AuthorityRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showTypePicker();
    }
}
