/*
 * A clickable span that starts the intent DialUtil builds for a service number fixed in the code,
 * not read from settings.
 */
package com.zl.newenergy.ui.activity;

import android.text.style.ClickableSpan;
import android.view.View;

import com.zl.newenergy.utils.DialUtil;

/**
 * ModifyPhoneActivity's service number: opens the dialer with it.
 */
class CallServiceSpan extends ClickableSpan {
    private final ModifyPhoneActivity activity;

    CallServiceSpan(ModifyPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View widget) {
        activity.startActivity(DialUtil.getDialIntent("400-0123-456"));
    }
}
