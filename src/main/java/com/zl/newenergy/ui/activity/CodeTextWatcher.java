/*
 * Hides the soft keyboard on the pile-number screen once the watched text is exactly four
 * characters long. The other two TextWatcher callbacks are empty.
 */
package com.zl.newenergy.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.sollevia.fastlib.utils.KeyboardUtils;

/**
 * The pile-number boxes: once all four digits are in, the keyboard goes away.
 */
class CodeTextWatcher implements TextWatcher {
    private final InputNoChargeActivity host;

    CodeTextWatcher(InputNoChargeActivity host) {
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
        // This runs after every edit, and only a length of exactly 4 acts. A length of 3 or 5 does
        // nothing, so deleting a digit and typing it again hides the keyboard again.
        if (s.length() == 4) {
            KeyboardUtils.hideSoftInput(host);
        }
    }
}
