/*
 * EditText for a four-character code: a length filter caps input at CODE_LENGTH on one line, and a
 * text watcher reports each change to a single listener as either a deletion or the moment the
 * text reaches full length. No events fire until setInputCompleteListener has been called.
 */
package com.pelmerix.primeunioncharge.view;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;

/**
 * 验证码输入框：最多4位，输满时回调 inputComplete，删除时回调 deleteContent
 */
public class IdentifyingCodeView extends AppCompatEditText {

    public static final int CODE_LENGTH = 4;

    public interface InputCompleteListener {
        void inputComplete();

        void deleteContent();
    }

    private InputCompleteListener inputCompleteListener;

    public IdentifyingCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // setFilters replaces any filters set from XML attributes.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(CODE_LENGTH)});
        setSingleLine();
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (inputCompleteListener == null) {
                    return;
                }
                // before > count means fewer characters were inserted than replaced, e.g. a
                // backspace gives before 1 and count 0; it is tested first so a deletion is never
                // reported as completion.
                if (before > count) {
                    inputCompleteListener.deleteContent();
                } else if (s.length() == CODE_LENGTH) {
                    inputCompleteListener.inputComplete();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    public void setInputCompleteListener(InputCompleteListener inputCompleteListener) {
        this.inputCompleteListener = inputCompleteListener;
    }

    public String getTextContent() {
        return getText().toString();
    }
}
