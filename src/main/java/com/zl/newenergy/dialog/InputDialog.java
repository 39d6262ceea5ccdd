/*
 * Builds an input dialog entirely in code: builder() creates a white vertical panel with a bold
 * title, a single-line EditText and a right-aligned row of cancel and confirm texts, then places
 * it in a title-less Dialog. The setters fill those views and, through bind, swap in button
 * actions that close the dialog and pass the typed text to a listener; show() displays the result.
 */
package com.zl.newenergy.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * One-line text input with a title and two buttons; the positive button hands the text to its
 * listener. builder() must be called before the setters.
 */
public class InputDialog {
    private final Context context;
    private Dialog dialog;
    private TextView titleView;
    private EditText editText;
    private TextView negativeView;
    private TextView positiveView;

    public InputDialog(Context context) {
        this.context = context;
    }

    /**
     * Each call builds a fresh view tree and Dialog, replacing any earlier ones along with text
     * and listeners set on them.
     */
    public InputDialog builder() {
        int pad = dp(16);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        // Bottom padding is half the others, e.g. 32 px on three sides and 16 px at the bottom at
        // density 2.0.
        root.setPadding(pad, pad, pad, pad / 2);
        titleView = text(17, Color.parseColor("#333333"));
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        root.addView(titleView);
        editText = new EditText(context);
        editText.setSingleLine(true);
        root.addView(editText);
        LinearLayout buttons = new LinearLayout(context);
        buttons.setGravity(Gravity.END);
        negativeView = text(15, Color.parseColor("#999999"));
        negativeView.setPadding(pad, pad / 2, pad, pad / 2);
        negativeView.setText("取消");
        // These default actions only close the dialog; setPositiveButton and setNegativeButton
        // replace them through bind.
        negativeView.setOnClickListener(v -> dialog.dismiss());
        positiveView = text(15, Color.parseColor("#0680FE"));
        positiveView.setPadding(pad, pad / 2, 0, pad / 2);
        positiveView.setText("确定");
        positiveView.setOnClickListener(v -> dialog.dismiss());
        buttons.addView(negativeView);
        buttons.addView(positiveView);
        root.addView(buttons);
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        return this;
    }

    public InputDialog setTitle(String title) {
        titleView.setText(title);
        return this;
    }

    public InputDialog setHint(String hint) {
        editText.setHint(hint);
        return this;
    }

    public InputDialog setContent(String content) {
        editText.setText(content);
        // Moves the cursor after the preset text instead of leaving it at the start.
        editText.setSelection(editText.length());
        return this;
    }

    /**
     * A null text keeps "确定"; the listener gets the text typed when the button is tapped.
     */
    public InputDialog setPositiveButton(String text, OnInputListener listener) {
        bind(positiveView, text, listener);
        return this;
    }

    /**
     * A null text keeps "取消"; a null listener only closes the dialog.
     */
    public InputDialog setNegativeButton(String text, OnInputListener listener) {
        bind(negativeView, text, listener);
        return this;
    }

    public void show() {
        dialog.show();
    }

    /**
     * Replaces the button's whole click action; the dialog is dismissed before the listener runs,
     * and the EditText still holds the text when it is read afterwards.
     */
    private void bind(TextView button, String text, OnInputListener listener) {
        if (text != null) button.setText(text);
        button.setOnClickListener(v -> {
            dialog.dismiss();
            // Both buttons hand over the typed text, so a negative listener receives it too; an
            // empty field yields an empty string.
            if (listener != null) listener.onInput(this, editText.getText().toString());
        });
    }

    private TextView text(int sp, int color) {
        TextView view = new TextView(context);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        view.setTextColor(color);
        return view;
    }

    /**
     * Converts dp to pixels for this screen and truncates, e.g. 16 dp at density 1.5 gives 24 px,
     * so pad / 2 is 12.
     */
    private int dp(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public interface OnInputListener {
        void onInput(InputDialog dialog, String text);
    }
}
