/*
 * Shows a general tip dialog with an optional title, an optional message, a cancel button and a
 * confirm button, styled with the TipsDialog theme. onCreate hides any piece that was not
 * supplied. onStart turns the window into a borderless, centred box 300 dp wide. The confirm
 * button dismisses the dialog and then calls the callback.
 */
package com.zl.newenergy.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelmerix.primeunioncharge.R;
import com.sollevia.fastlib.utils.DensityUtils;

public class TipDialog extends Dialog {
    private String title;
    private CharSequence content;
    private ConfirmCallback listener;
    private CharSequence cancelText;
    private CharSequence yesText;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.tv_cancel)
    TextView mTvCancel;
    @BindView(R.id.tv_yes)
    TextView mTvYes;

    /**
     * 确认点击回调
     */
    public interface ConfirmCallback {
        void onConfirm();
    }

    /**
     * Leaves cancelText and yesText null, so the cancel button is hidden and the confirm button
     * keeps its text from the layout.
     */
    public TipDialog(@NonNull Context context, String title, CharSequence content, ConfirmCallback listener) {
        super(context, R.style.TipsDialog);
        this.title = title;
        this.content = content;
        this.listener = listener;
    }

    public TipDialog(@NonNull Context context, String title, CharSequence content, CharSequence cancelText, CharSequence yesText,ConfirmCallback listener) {
        super(context, R.style.TipsDialog);
        this.title = title;
        this.content = content;
        this.listener = listener;
        this.cancelText = cancelText;
        this.yesText = yesText;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_tips);
        ButterKnife.bind(this);
        if (!TextUtils.isEmpty(title)) {
            mTvTitle.setText(title);
        }else{
            // With no title, the message is shown alone and switches to the dark grey #333333.
            mTvTitle.setVisibility(View.GONE);
            mTvContent.setTextColor(Color.parseColor("#333333"));
        }

        if (!TextUtils.isEmpty(content)) {
            mTvContent.setText(content);
        } else {
            mTvContent.setVisibility(View.GONE);
        }

        // Unlike title and content, this checks only for null, so an empty cancelText still shows
        // a blank cancel button.
        if (cancelText !=null){
            mTvCancel.setText(cancelText);
        }else{
            mTvCancel.setVisibility(View.GONE);
        }

        if (yesText !=null){
            mTvYes.setText(yesText);
        }

    }

    @Override
    protected void onStart() {
        super.onStart();

        Window dialogWindow = getWindow();
        if (dialogWindow != null) {
            View view = getWindow().getDecorView();
            // A transparent background and zero padding on the decor view remove the default
            // dialog frame, so only the layout itself is drawn within the 300 dp width.
            view.setBackground(new ColorDrawable(0));
            view.setPadding(0, 0, 0, 0);

            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = (int) DensityUtils.dp2px(getContext(), 300);
            dialogWindow.setAttributes(lp);
            dialogWindow.setGravity(Gravity.CENTER);
            dialogWindow.setWindowAnimations(R.style.PopScaleAnimStyle);
        }
    }

    @OnClick({R.id.tv_cancel, R.id.tv_yes})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_yes:
                // This dismisses before calling onConfirm, the reverse of StartChargeDialog's
                // start button, so the callback runs while the dialog is already closing.
                dismiss();
                if (listener != null) {
                    listener.onConfirm();
                }
                break;
            default:
                break;
        }
    }
}
