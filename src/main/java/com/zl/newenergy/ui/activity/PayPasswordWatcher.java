/*
 * Keeps SetPayActivity's commit button enabled exactly while the password field holds text that is
 * not blank.
 */
package com.zl.newenergy.ui.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

/**
 * SetPayActivity's pay password: the commit button is enabled once a password is typed.
 */
class PayPasswordWatcher implements TextWatcher {
    private final SetPayActivity host;

    PayPasswordWatcher(SetPayActivity host) {
        this.host = host;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The text is trimmed first, so spaces alone, for example "   ", leave the button
        // disabled.
        host.mBtnCommit.setEnabled(!TextUtils.isEmpty(s.toString().trim()));
    }
}
