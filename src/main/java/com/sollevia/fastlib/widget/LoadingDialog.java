/*
 * Builds a loading dialog in code. Builder collects a context, a style and a message, and build()
 * hands them to the constructor. The constructor lays out a centred vertical box with a spinner
 * and, only for style 1 with a non-empty message, a white text line under it. The window has no
 * title and a transparent background, so only the rounded dark box shows.
 */
package com.sollevia.fastlib.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A small dark box with a spinner; style 1 adds the message under it. Not cancelable by touch
 * outside.
 */
public class LoadingDialog extends Dialog {

    LoadingDialog(Context context, int style, String message) {
        super(context);
        // Window features must be requested before setContentView; requesting one after the
        // content is set throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The padding is 16 dp in pixels for this display. For example, at density 2.0 it is 32
        // px, and the message line gets half of that (16 px) above it.
        int pad = dp(context, 16);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        box.setPadding(pad, pad, pad, pad);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.parseColor("#CC000000"));
        bg.setCornerRadius(dp(context, 8));
        box.setBackground(bg);
        box.addView(new ProgressBar(context));
        // Style 0 (the Builder's default), any other style, or a null or empty message leaves only
        // the spinner.
        if (style == 1 && !TextUtils.isEmpty(message)) {
            TextView text = new TextView(context);
            text.setTextColor(Color.WHITE);
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            text.setPadding(0, pad / 2, 0, 0);
            text.setText(message);
            box.addView(text);
        }
        setContentView(box);
        setCanceledOnTouchOutside(false);
        // Clearing the window background removes the dialog's default frame, so the box's rounded
        // corners are what shows.
        if (getWindow() != null) getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    private static int dp(Context context, float dp) {
        // applyDimension returns a float and the cast drops the fraction. For example, 16 dp at
        // density 1.5 gives exactly 24 px, while 8 dp at density 1.33 gives 10.64, which becomes
        // 10.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public static class Builder {
        private final Context context;
        /**
         * Left at 0 unless setStyle is called, and only 1 shows the message.
         */
        private int style;
        private String message;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setStyle(int style) {
            this.style = style;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public LoadingDialog build() {
            return new LoadingDialog(context, style, message);
        }
    }
}
