/*
 * Runs a two-page flow for setting a payment password inside one ViewAnimator. Page 0 takes a
 * 4-character code in a SquareEditText, and page 1 holds a password field with a show/hide eye.
 * initViews wires the page switch and attaches a PayPasswordWatcher to the password field, and
 * clicks on the bound views arrive in onViewClicked.
 */
package com.zl.newenergy.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewAnimator;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelmerix.primeunioncharge.R;
import com.zl.newenergy.base.ToolbarActivity;
import com.zl.newenergy.utils.ToastUtils;
import com.zl.newenergy.widget.SquareEditText;
import com.sollevia.fastlib.widget.ButtonBgUi;
import com.sollevia.fastlib.widget.ClearEditTextView;

/**
 * ================================================
 * 描    述：设置支付密码页面
 * ================================================
 */
public class SetPayActivity extends ToolbarActivity {


    @BindView(R.id.et_pay_psd)
    ClearEditTextView mEtPayPsd;
    @BindView(R.id.btn_commit)
    ButtonBgUi mBtnCommit;
    @BindView(R.id.tv_phone)
    TextView mTvPhone;
    @BindView(R.id.tv_get)
    TextView mTvGet;
    @BindView(R.id.et_psd)
    SquareEditText mEtPsd;
    @BindView(R.id.container)
    ViewAnimator mContainer;
    @BindView(R.id.iv_eye)
    ImageView mIvEye;


    /**
     * 密码是否可见
     */
    private boolean passwordVisible = false;

    /**
     * 更新密码可见状态，并将光标移动最后
     */
    private void updatePasswordVisibility() {
        // HideReturnsTransformationMethod shows the text as typed and PasswordTransformationMethod
        // masks it; the eye icon follows the same flag.
        if (passwordVisible) {
            mEtPayPsd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            mIvEye.setImageResource(R.drawable.ic_psd_visible);

        } else {
            mEtPayPsd.setTransformationMethod(PasswordTransformationMethod.getInstance());
            mIvEye.setImageResource(R.drawable.ic_psd_unvisible);
        }
        // The cursor goes to the trimmed length, so for "12 " it lands at 2, before the trailing
        // space; empty text is left alone.
        String psd = mEtPayPsd.getText().toString().trim();
        if (!TextUtils.isEmpty(psd)) {
            mEtPayPsd.setSelection(psd.length());
        }
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setTitles("验证手机号");


        mEtPsd.setKeyboardListener(psd -> {

            // Switches to page 1 and changes the title once the reported input is exactly 4
            // characters; null or shorter input keeps page 0.
            if (psd != null && psd.length() == 4) {
                mContainer.setDisplayedChild(1);
                setTitles("设置支付密码");

            }

        });

        mEtPayPsd.addTextChangedListener(new PayPasswordWatcher(this));


    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_set_pay;
    }


    @OnClick({R.id.btn_commit, R.id.iv_eye, R.id.tv_get})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_commit:
                ToastUtils.show("提交");
                break;
            case R.id.iv_eye:
                // The flag is flipped first so that updatePasswordVisibility applies the new
                // state.
                passwordVisible = !passwordVisible;
                updatePasswordVisibility();
                break;
        }
    }
}
