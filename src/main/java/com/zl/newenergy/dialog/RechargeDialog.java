/*
 * Builds a centred payment panel in code: a cancel text on top, then prompt, label, amount and
 * bonus texts and a masked numeric entry, all placed in a title-less Dialog. The setters only
 * change text on those views, setCancelListener swaps the cancel action, and showDialog() displays
 * the panel.
 */
package com.zl.newenergy.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.InputType;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Pay-password sheet for a recharge: what is paid (label), the amount and the bonus, a password
 * field and a cancel button. build() must be called before the setters.
 */
public class RechargeDialog {
    private final Context context;
    /**
     * Created in build(); showDialog and both cancel actions use this one instance.
     */
    private Dialog dialog;
    private TextView promptView;
    private TextView labelView;
    private TextView amountView;
    private TextView bonusView;
    private TextView cancelView;

    public RechargeDialog(Context context) {
        this.context = context;
    }

    public RechargeDialog build() {
        // 16 dp converted to pixels and truncated, e.g. 40 px at density 2.5.
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, context.getResources().getDisplayMetrics());
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(pad, pad, pad, pad);
        // Cancel is added first, so it sits at the top, above the prompt.
        cancelView = text(15, Color.parseColor("#999999"));
        cancelView.setText("取消");
        // The default cancel action only closes the dialog; setCancelListener replaces it.
        cancelView.setOnClickListener(v -> dialog.dismiss());
        root.addView(cancelView);
        promptView = text(17, Color.parseColor("#333333"));
        labelView = text(14, Color.parseColor("#666666"));
        amountView = text(24, Color.parseColor("#333333"));
        bonusView = text(13, Color.parseColor("#F44D40"));
        root.addView(promptView);
        root.addView(labelView);
        root.addView(amountView);
        root.addView(bonusView);
        EditText password = new EditText(context);
        // Digits-only keypad with each entered digit masked.
        password.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        password.setGravity(Gravity.CENTER);
        // Full width, so the centred digits span the panel.
        root.addView(password, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        return this;
    }

    public void setPrompt(String prompt) {
        promptView.setText(prompt);
    }

    public void setLabel(String label) {
        labelView.setText(label);
    }

    public void setAmount(String amount) {
        amountView.setText(amount);
    }

    public void setBonus(String bonus) {
        bonusView.setText(bonus);
    }

    /**
     * Runs after the dialog has closed on cancel.
     */
    public void setCancelListener(View.OnClickListener listener) {
        // The listener must be non-null; the dialog closes first and only then calls it.
        cancelView.setOnClickListener(v -> {
            dialog.dismiss();
            listener.onClick(v);
        });
    }

    public void showDialog() {
        dialog.show();
    }

    /**
     * Sizes are in sp, so they scale with the user's font-size setting.
     */
    private TextView text(int sp, int color) {
        TextView view = new TextView(context);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        view.setTextColor(color);
        return view;
    }
}
