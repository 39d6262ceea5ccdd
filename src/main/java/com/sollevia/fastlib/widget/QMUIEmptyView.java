/*
 * Shows a placeholder in place of a screen's content: a centred vertical column with a spinner, a
 * title, a detail line and a button, all created once in the constructor. show() decides which
 * parts appear and makes the column visible. hide() makes the whole view gone, which is also its
 * state after construction.
 */
package com.sollevia.fastlib.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Empty / error state of a screen: an optional spinner, a title, a detail line and a button, each
 * shown only when given.
 */
public class QMUIEmptyView extends LinearLayout {
    private final ProgressBar loadingView;
    private final TextView titleView;
    private final TextView detailView;
    private final Button button;

    public QMUIEmptyView(Context context) {
        this(context, null);
    }

    public QMUIEmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        loadingView = new ProgressBar(context);
        titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        titleView.setTextColor(Color.parseColor("#333333"));
        detailView = new TextView(context);
        detailView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        detailView.setTextColor(Color.parseColor("#999999"));
        button = new Button(context);
        addView(loadingView);
        addView(titleView);
        addView(detailView);
        addView(button);
        hide();
    }

    /**
     * Each call resets every child. A null or empty text hides its view, and the listener replaces
     * the previous one, even when it is null.
     */
    public void show(boolean loading, String title, String detail, String buttonText, OnClickListener listener) {
        loadingView.setVisibility(loading ? VISIBLE : GONE);
        setText(titleView, title);
        setText(detailView, detail);
        setText(button, buttonText);
        button.setOnClickListener(listener);
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }

    /**
     * The text is set even when it is empty, so an earlier value does not stay in the hidden view
     * and reappear later.
     */
    private static void setText(TextView view, String text) {
        view.setText(text);
        view.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
    }
}
