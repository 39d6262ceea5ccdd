package com.zl.newenergy.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Comment input bar: hidden until show(), then sits on top of the soft keyboard with the keyboard
 * open. Sending hands the trimmed text to the listener, clears it and hides the bar again.
 */
public class EmojiPanelView extends LinearLayout {
    private final EditText editText;
    private OnSendListener listener;
    private int moveDistance;

    public EmojiPanelView(Context context) {
        this(context, null);
    }

    public EmojiPanelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundColor(Color.WHITE);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
        setPadding(pad, pad, pad, pad);
        editText = new EditText(context);
        editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        addView(editText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        TextView send = new TextView(context);
        send.setText("发送");
        send.setTextColor(Color.parseColor("#0680FE"));
        send.setPadding(pad, pad, 0, pad);
        send.setOnClickListener(v -> send());
        addView(send);
        setVisibility(GONE);
        getViewTreeObserver().addOnGlobalLayoutListener(this::followKeyboard);
    }

    public void setListener(OnSendListener listener) {
        this.listener = listener;
    }

    public void setEtHint(String hint) {
        editText.setHint(hint);
    }

    /**
     * Screen y of the top of this view's parent, so that the bar can be placed above the keyboard.
     */
    public void setMoveDistance(int moveDistance) {
        this.moveDistance = moveDistance;
    }

    public void show() {
        setVisibility(VISIBLE);
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    private void hide() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        setVisibility(GONE);
    }

    private void send() {
        String content = editText.getText().toString().trim();
        if (TextUtils.isEmpty(content)) return;
        editText.setText("");
        hide();
        if (listener != null) listener.onSend(content);
    }

    /**
     * Moves the bar up so that its bottom meets the top of the visible window area (the keyboard).
     */
    private void followKeyboard() {
        if (getVisibility() != VISIBLE) return;
        Rect visible = new Rect();
        getWindowVisibleDisplayFrame(visible);
        setTranslationY(Math.min(0, visible.bottom - moveDistance - getBottom()));
    }

    public interface OnSendListener {
        void onSend(String content);
    }
}
