/*
 * Adds a clear icon at the right end of an edit field that shows while there is text and empties
 * the field when tapped. init registers this view as both its own focus listener and its own text
 * watcher. Focus and text changes toggle the right compound drawable, and onTouchEvent hit-tests
 * taps against that icon's area.
 */
package com.sollevia.fastlib.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.sollevia.fastlib.R;

public class ClearEditTextView extends AppCompatEditText implements View.OnFocusChangeListener, TextWatcher {
    private Drawable clearDrawable;

    public ClearEditTextView(Context context) {
        this(context, null);
    }

    public ClearEditTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        clearDrawable = getResources().getDrawable(R.drawable.ic_et_del);
        // setCompoundDrawables draws with the drawable's own bounds, so they are set to the
        // intrinsic size once here.
        clearDrawable.setBounds(0, 0, clearDrawable.getIntrinsicWidth(), clearDrawable.getIntrinsicHeight());
        setClearIcon(false);
        setOnFocusChangeListener(this);
        addTextChangedListener(this);
    }

    private void setClearIcon(boolean state) {
        // Keeps the left, top and bottom drawables and swaps only the right one.
        setCompoundDrawables(getCompoundDrawables()[0], getCompoundDrawables()[1], state ? clearDrawable : null, getCompoundDrawables()[3]);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Gaining focus shows the icon only if there is text; losing focus always hides it.
        if (hasFocus) setClearIcon(getText().length() > 0);
        else setClearIcon(false);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before,
                              int count) {
        super.onTextChanged(s, start, before, count);
        // This one method matches both TextView.onTextChanged and TextWatcher.onTextChanged, so it
        // runs for each edit through both paths. The icon shows for any non-empty text, even
        // without focus.
        setClearIcon(s.length() > 0);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getCompoundDrawables()[2] != null) {
            if (MotionEvent.ACTION_UP == event.getAction()) {
                // The hit area spans x across the icon just inside the right padding and y across
                // the icon's height, centered vertically. For example, width 600, padding 20, a
                // 48×48 icon and height 120 give x in (532, 580) and y in (36, 84).
                boolean pastIconLeft = event.getX() > getWidth() - getPaddingRight() - clearDrawable.getIntrinsicWidth();
                boolean beforeIconRight = event.getX() < getWidth() - getPaddingRight();
                boolean belowIconTop = event.getY() > (getHeight() - clearDrawable.getIntrinsicHeight()) / 2;
                boolean aboveIconBottom = event.getY() < (getHeight() + clearDrawable.getIntrinsicHeight()) / 2;
                boolean isClearIconClicked = pastIconLeft && beforeIconRight && belowIconTop && aboveIconBottom;
                // Clearing the text fires onTextChanged, which hides the icon.
                if (isClearIconClicked) this.setText("");
            }
        }
        // The event still goes to the normal handling, so cursor placement and focus work as
        // usual.
        return super.onTouchEvent(event);
    }
}
