/*
 * Walks the user through gifting a charging ticket on three pages of one ViewAnimator: phone
 * entry, confirmation, and a result page the caller switches to with showResultPage. btn_next
 * reads and checks the number, shows it on the confirmation page and flips to page 1. btn_confirm
 * passes the stored number to the PhoneCallback without closing. The close icons and the finish
 * button only dismiss.
 */
package com.zl.newenergy.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.design.R;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zl.newenergy.utils.ToastUtils;
import com.sollevia.fastlib.utils.DensityUtils;
import com.sollevia.fastlib.utils.KeyboardUtils;
import com.sollevia.fastlib.widget.ClearEditTextView;

/**
 * 赠送充电券
 */
public class SendTicketDialog extends Dialog {

    /**
     * Set through setCallback; while null, confirm does nothing.
     */
    private PhoneCallback callback;
    @BindView(com.pelmerix.primeunioncharge.R.id.layout)
    LinearLayout mLayout;
    @BindView(com.pelmerix.primeunioncharge.R.id.et_phone)
    ClearEditTextView mEtPhone;
    @BindView(R.id.container)
    ViewAnimator mAnimator;
    @BindView(com.pelmerix.primeunioncharge.R.id.tv_phone)
    TextView mTvPhone;
    /**
     * Stored by btn_next and read by btn_confirm, so confirm sends whatever number was last
     * accepted.
     */
    private String phone;
    @BindView(com.pelmerix.primeunioncharge.R.id.btn_finish)
    Button mBtnFinish;

    public SendTicketDialog(Context context) {
        super(context, com.pelmerix.primeunioncharge.R.style.TipsDialog);
        // Layout is set and bound in the constructor, so the views, and showResultPage, work
        // before show.
        setContentView(com.pelmerix.primeunioncharge.R.layout.dialog_send_ticket);
        ButterKnife.bind(this);
    }

    public void showResultPage() {
        // Child 2 is the third, result page.
        mAnimator.setDisplayedChild(2);
    }

    public void setCallback(PhoneCallback callback) {
        this.callback = callback;
    }

    @Override
    protected void onStart() {
        super.onStart();
        Window w = getWindow();
        if (null != w) {
            w.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = w.getAttributes();
            // Screen width minus 40dp, centered, leaves 20dp on each side.
            lp.width = DensityUtils.getScreenWidth(getContext()) - (int) DensityUtils.dp2px(getContext(), 40);
            w.setAttributes(lp);
            w.setGravity(Gravity.CENTER);
            w.setWindowAnimations(com.pelmerix.primeunioncharge.R.style.PopScaleAnimStyle);
        }
    }

    @OnClick({com.pelmerix.primeunioncharge.R.id.iv_close_one, com.pelmerix.primeunioncharge.R.id.btn_next,
            com.pelmerix.primeunioncharge.R.id.iv_close_second, com.pelmerix.primeunioncharge.R.id.btn_confirm,
            com.pelmerix.primeunioncharge.R.id.iv_close_third, com.pelmerix.primeunioncharge.R.id.btn_finish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case com.pelmerix.primeunioncharge.R.id.iv_close_one:
            case com.pelmerix.primeunioncharge.R.id.iv_close_second:
            case com.pelmerix.primeunioncharge.R.id.iv_close_third:
            case com.pelmerix.primeunioncharge.R.id.btn_finish:
                dismiss();
                break;
            case com.pelmerix.primeunioncharge.R.id.btn_next:
                KeyboardUtils.hideSoftInput(mEtPhone);
                // A null text counts as empty so the check below catches it.
                phone = (mEtPhone.getText() == null ? "" : mEtPhone.getText().toString());
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.show("用户手机号不能为空!");
                    return;
                }
                SpannableStringBuilder ssb = new SpannableStringBuilder(String.format("好友号码 %s", phone));
                // Shrinks only characters 0–3, the four-character label before the space, so the
                // number keeps full size.
                ssb.setSpan(new RelativeSizeSpan(0.72f), 0, 4, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                mTvPhone.setText(ssb);
                // Child 1 is the confirmation page.
                mAnimator.setDisplayedChild(1);
                break;
            case com.pelmerix.primeunioncharge.R.id.btn_confirm:
                // The dialog stays open; the caller decides when to show the result page.
                if (null != callback) {
                    callback.onPhoneConfirmed(phone);
                }
                break;
        }
    }

    public interface PhoneCallback {

        void onPhoneConfirmed(String phone);
    }
}
