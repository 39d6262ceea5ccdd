/*
 * Dialog whose layout is built in code in onCreate: title, message, then a row of two equal-width
 * buttons. Both buttons share one click handler, which tells the listener whether confirm was
 * pressed; the handler itself does not dismiss, so the listener decides. Because onCreate reads
 * title and content once, setTitle has to be called before the dialog is first shown.
 */
package com.pelmerix.primeunioncharge.view.dialogcom;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 通用提示框：标题、内容、取消/确定，点击按钮回调 onClick(dialog, 是否确定)
 */
public class CommomDialog extends Dialog implements View.OnClickListener {

    public interface OnCloseListener {
        void onClick(Dialog dialog, boolean confirm);
    }

    private String content;
    private String title;
    private OnCloseListener listener;
    private TextView cancelTxt;

    public CommomDialog(Context context, int themeResId, String content, OnCloseListener listener) {
        super(context, themeResId);
        this.content = content;
        this.listener = listener;
    }

    /**
     * Overloads rather than overrides Dialog.setTitle(CharSequence), so it only stores text for
     * the in-layout title and returns this for chaining.
     */
    public CommomDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int pad = (int) (16 * getContext().getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        root.addView(text(title));
        root.addView(text(content));
        LinearLayout buttons = new LinearLayout(getContext());
        cancelTxt = text("取消");
        // Width 0 with weight 1 splits the row evenly between the two buttons.
        buttons.addView(cancelTxt, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(text("确定"), new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        // Children 0 and 1 are cancel and confirm, in the order they were added.
        for (int i = 0; i < 2; i++) {
            buttons.getChildAt(i).setOnClickListener(this);
        }
        root.addView(buttons);
        setContentView(root);
    }

    private TextView text(String s) {
        TextView tv = new TextView(getContext());
        tv.setText(s);
        tv.setGravity(Gravity.CENTER);
        // Padding here is 12 raw pixels above and below, not dp.
        tv.setPadding(0, 12, 0, 12);
        return tv;
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            // Confirm is any clicked view other than cancelTxt, which holds because only the two
            // buttons were given this listener.
            listener.onClick(this, v != cancelTxt);
        }
    }
}
