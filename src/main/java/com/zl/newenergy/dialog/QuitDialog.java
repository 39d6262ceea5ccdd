/*
 * A DialogFragment whose view is assembled in code from whatever the nested Builder stored: an
 * optional bold title, optional content, one tappable row per item, and a right-aligned row
 * holding cancel and confirm when their texts are set. Builder writes straight into one QuitDialog
 * instance, and build() applies the cancelable flag to it. Item rows and the confirm button
 * dismiss the dialog before notifying their listener.
 */
package com.zl.newenergy.dialog;

import android.app.Dialog;
import android.app.DialogFragment;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A message with a confirm button (and a cancel button when cancel text is given), or a list of
 * items to pick from. Confirm, cancel and picking an item close it.
 */
public class QuitDialog extends DialogFragment {
    /**
     * Filled in only by Builder; onCreateView reads these fields each time it builds the view.
     */
    private String title;
    private CharSequence content;
    private String confirmText;
    private String cancelText;
    private String[] items;
    private OnConfirmListener confirmListener;
    private OnItemClickListener itemClickListener;

    /**
     * Removes the window's title bar, so the hand-built title row is the only heading.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(getActivity());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        int pad = dp(16);
        root.setPadding(pad, pad, pad, pad / 2);
        // TextUtils.isEmpty treats null and "" alike, so an unset or empty title adds no row; the
        // same holds for content below.
        if (!TextUtils.isEmpty(title)) {
            TextView titleView = text(title, 17, Color.parseColor("#333333"));
            titleView.setTypeface(Typeface.DEFAULT_BOLD);
            root.addView(titleView);
        }
        if (!TextUtils.isEmpty(content)) {
            TextView contentView = text(content, 15, Color.parseColor("#666666"));
            contentView.setPadding(0, pad / 2, 0, pad / 2);
            root.addView(contentView);
        }
        if (items != null) {
            for (int i = 0; i < items.length; i++) {
                // Copied into a final local because the loop counter keeps changing and the lambda
                // must capture the index at creation.
                final int position = i;
                TextView itemView = text(items[i], 16, Color.parseColor("#333333"));
                itemView.setPadding(0, pad / 2, 0, pad / 2);
                // Dismisses before reporting, then passes the whole panel as parent and the row's
                // index, e.g. 1 for the second item.
                itemView.setOnClickListener(v -> {
                    dismiss();
                    if (itemClickListener != null) itemClickListener.onItemClick(this, root, v, position);
                });
                root.addView(itemView);
            }
        }
        // Added even when empty: with neither button text set, the dialog closes only by picking
        // an item or, when cancelable, by the back key.
        LinearLayout buttons = new LinearLayout(getActivity());
        buttons.setGravity(Gravity.END);
        // Null cancel text leaves out the cancel button; its tap only dismisses and notifies no
        // listener.
        if (cancelText != null) {
            TextView cancel = text(cancelText, 15, Color.parseColor("#999999"));
            cancel.setPadding(pad, pad / 2, pad, pad / 2);
            cancel.setOnClickListener(v -> dismiss());
            buttons.addView(cancel);
        }
        // Confirm likewise appears only for non-null text; it dismisses first, then calls the
        // listener if one is set.
        if (confirmText != null) {
            TextView confirm = text(confirmText, 15, Color.parseColor("#0680FE"));
            confirm.setPadding(pad, pad / 2, 0, pad / 2);
            confirm.setOnClickListener(v -> {
                dismiss();
                if (confirmListener != null) confirmListener.onConfirm(this, v);
            });
            buttons.addView(confirm);
        }
        root.addView(buttons);
        return root;
    }

    private TextView text(CharSequence text, int sp, int color) {
        TextView view = new TextView(getActivity());
        view.setText(text);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        view.setTextColor(color);
        return view;
    }

    /**
     * Converts dp to pixels and truncates, e.g. 16 dp at density 3.0 gives 48 px; getResources
     * needs the fragment attached, which holds while onCreateView runs.
     */
    private int dp(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    public interface OnConfirmListener {
        void onConfirm(QuitDialog dialog, View view);
    }

    public interface OnItemClickListener {
        void onItemClick(QuitDialog dialog, View parent, View itemView, int position);
    }

    public static class Builder {
        /**
         * One dialog per Builder: the setters write into it directly, and build() returns that
         * same instance each time it is called.
         */
        private final QuitDialog dialog = new QuitDialog();
        /**
         * Defaults to true and is applied only in build(), so back presses close the dialog unless
         * this is turned off.
         */
        private boolean cancelable = true;

        public Builder setTitle(String title) {
            dialog.title = title;
            return this;
        }

        public Builder setContent(CharSequence content) {
            dialog.content = content;
            return this;
        }

        public Builder setConfirmText(String confirmText) {
            dialog.confirmText = confirmText;
            return this;
        }

        /**
         * Null leaves only the confirm button.
         */
        public Builder setCancelText(String cancelText) {
            dialog.cancelText = cancelText;
            return this;
        }

        /**
         * A call with no arguments stores an empty array, which is non-null but adds no rows.
         */
        public Builder setItems(String... items) {
            dialog.items = items;
            return this;
        }

        public Builder setOnConfirmListener(OnConfirmListener listener) {
            dialog.confirmListener = listener;
            return this;
        }

        public Builder setOnItemClickListener(OnItemClickListener listener) {
            dialog.itemClickListener = listener;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public QuitDialog build() {
            dialog.setCancelable(cancelable);
            return dialog;
        }
    }
}
