/*
 * Refreshes the activity's character counter after each edit of the watched text. The before and
 * on-change callbacks are empty.
 */
package com.zl.newenergy.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * ReleaseDynamicActivity's text: the count of characters typed shows under it.
 */
class ContentTextWatcher implements TextWatcher {
    private final ReleaseDynamicActivity host;

    ContentTextWatcher(ReleaseDynamicActivity host) {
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
        // Shows the full current length, not a remaining count, and sets no upper limit. For
        // example, 12 characters display as "12字".
        host.mTvInputNum.setText(String.format("%s字", s.length()));
    }
}
