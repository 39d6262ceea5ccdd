/*
 * Caps the feedback text at MAX characters and refreshes the remaining-count label after every
 * edit.
 */
package com.zl.newenergy.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * FeedbackNewActivity's counter: text beyond 250 characters is cut off and the characters left are
 * shown.
 */
class FeedbackInputWatcher implements TextWatcher {
    private static final int MAX = 250;
    private final FeedbackNewActivity activity;

    FeedbackInputWatcher(FeedbackNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (s.length() > MAX) {
            // Deleting inside afterTextChanged calls this method again with the trimmed text. That
            // text is then at most MAX long and goes straight to the counter.
            s.delete(MAX, s.length());
        }
        // For example, 300 pasted characters are cut to 250 and the label shows 0 left. A text of
        // 40 characters shows 210 left.
        activity.mTvNum.setText(String.format("您还可以输入%s字", MAX - s.length()));
    }
}
