/*
 * Shows a centred confirm dialog with an optional title, a link-clickable body and cancel and
 * confirm buttons. The constructor only stores the texts and callback. onCreate inflates the
 * layout, binds the views and then fills or hides each one. onStart styles the window. Clicking
 * either button closes the dialog, and only the confirm button also calls the ConfirmCallback.
 */
package com.zl.newenergy.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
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

public class AgreementDialog extends Dialog {
    private TipDialog.ConfirmCallback listener;
    private CharSequence content;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.tv_cancel)
    TextView mTvCancel;
    @BindView(R.id.tv_yes)
    TextView mTvYes;
    private CharSequence cancelText;
    private CharSequence yesText;
    private String title;


    /**
     * Nothing here touches views. They do not exist until onCreate, so the values are kept in
     * fields until then.
     */
    public AgreementDialog(@NonNull Context context, String title, CharSequence content, CharSequence cancelText, CharSequence yesText,
                           TipDialog.ConfirmCallback listener) {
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
        setContentView(R.layout.dialog_agreement);
        // Must follow setContentView, because binding looks up tv_title and the other ids in the
        // inflated layout and fails if they are absent.
        ButterKnife.bind(this);//初始化黄油刀
        // An empty or null title hides the title row. The body text is then recoloured, since it
        // becomes the top line of the dialog.
        if (!TextUtils.isEmpty(title)) {
            mTvTitle.setText(title);
        } else {
            mTvTitle.setVisibility(View.GONE);
            mTvContent.setTextColor(Color.parseColor("#333333"));
        }
        if (!TextUtils.isEmpty(content)) {
            mTvContent.setText(content);
            // LinkMovementMethod makes clickable spans inside content respond to taps, so content
            // may be a Spanned with links.
            mTvContent.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            mTvContent.setVisibility(View.GONE);
        }
        // A null cancelText removes the cancel button, giving a single-button dialog.
        if (cancelText != null) mTvCancel.setText(cancelText);
        else mTvCancel.setVisibility(View.GONE);
        // When yesText is null the confirm button stays visible and keeps whatever text the layout
        // gives it.
        if (yesText != null) mTvYes.setText(yesText);
    }

    @Override
    protected void onStart() {
        super.onStart();
        Window window = getWindow();
        if (window != null) {
            View decor = getWindow().getDecorView();
            //去掉一些默认边框效果
            decor.setBackground(new ColorDrawable(0));
            decor.setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = window.getAttributes();
            // Fixes the dialog width at 300 dp, converted to pixels for this device, while leaving
            // the height as the window attributes already had it.
            lp.width = (int) DensityUtils.dp2px(getContext(), 300);
            window.setAttributes(lp);
            window.setGravity(Gravity.CENTER);
            //动画
            window.setWindowAnimations(R.style.PopScaleAnimStyle);
        }
    }

    @OnClick({R.id.tv_cancel, R.id.tv_yes})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_yes:
                // The dialog is dismissed before onConfirm runs, so the callback already sees it
                // closed.
                dismiss();
                if (listener != null) listener.onConfirm();
                break;
        }
    }
}
