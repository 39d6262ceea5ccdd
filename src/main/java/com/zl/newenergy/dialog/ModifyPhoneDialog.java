/*
 * Runs a two-step phone change inside one dialog: the first page of a ViewAnimator takes a new
 * number, and the second takes a four-character verification code. The PhoneCallback does the
 * network work. Commit or resend sends onPhoneSubmit, and the caller answers with showCodeInput on
 * success or with stopLoading and showError otherwise. onCodeSubmit fires by itself once four
 * characters are typed. A single countdown subscription gates resending and is disposed on
 * restart, reset and detach.
 */
package com.zl.newenergy.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.ViewAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelmerix.primeunioncharge.R;
import com.zl.newenergy.utils.RxSchedulers;
import com.zl.newenergy.utils.SpUtils;
import com.zl.newenergy.utils.ToastUtils;
import com.zl.newenergy.widget.LoadingButton;
import com.zl.newenergy.widget.SquareEditText;
import com.sollevia.fastlib.utils.DensityUtils;
import com.sollevia.fastlib.widget.ClearEditTextView;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class ModifyPhoneDialog extends Dialog {
    @BindView(R.id.et_phone)
    ClearEditTextView mEtPhone;
    @BindView(R.id.btn_commit)
    LoadingButton mBtnCommit;
    @BindView(R.id.tv_send_phone)
    TextView mTvSendPhone;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.et_code)
    SquareEditText mEtCode;
    @BindView(R.id.layout)
    ViewAnimator mLayout;
    @BindView(R.id.tv_error_msg)
    TextView mTvErrorMsg;

    private Disposable countdownDisposable;
    public PhoneCallback listener;

    public ModifyPhoneDialog(@NonNull Context context) {
        super(context, R.style.TipsDialog);
        // The layout is set and bound in the constructor, so reset, showCodeInput and showError
        // work even before the dialog is first shown.
        setContentView(R.layout.dialog_mod_phone_layout);
        ButterKnife.bind(this);
        // The sent-to number starts as the stored "phone" value; showCodeInput replaces it with
        // the entered number.
        mTvSendPhone.setText(String.format("已发送验证码%s", SpUtils.getString("phone", "")));
        // Submits as soon as the code field holds exactly four characters, sending whatever number
        // is still in the phone field; without a listener nothing happens.
        mEtCode.setKeyboardListener(text -> {
            if (text.length() == 4) {
                if (listener != null) {
                    String phone = mEtPhone.getText() == null ? "" :
                            mEtPhone.getText().toString();
                    String code = mEtCode.getText() == null ? "" :
                            mEtCode.getText().toString();
                    listener.onCodeSubmit(phone, code);
                }
            }
        });
    }

    // 60-second resend countdown, re-enables the resend button when it ends
    private void startCountdown() {
        // Disposing any running timer first keeps two countdowns from writing to the same label.
        if (countdownDisposable != null && !countdownDisposable.isDisposed()) {
            countdownDisposable.dispose();
        }
        // With take(61), interval emits 0 through 60, one value a second: 0 shows 60 seconds, 59
        // shows 1 second, and 60 enables the resend label. While the label is disabled, taps on it
        // do not reach onViewClicked.
        countdownDisposable = Observable.interval(0L, 1L, TimeUnit.SECONDS).take(61L)
                .compose(RxSchedulers.applySchedulers()).subscribe(aLong -> {
                    if (aLong == 60) {
                        mTvTime.setText("点我重新获取验证码");
                        mTvTime.setEnabled(true);
                    } else {
                        mTvTime.setText(String.format(Locale.CHINA, "%d秒后重发", 60 - aLong));
                        mTvTime.setEnabled(false);
                    }
                });
    }

    /**
     * Returns to the phone page with empty fields, the timer stopped and the error hidden, so the
     * same dialog can be used again.
     */
    public void reset() {
        mLayout.setDisplayedChild(0);
        if (countdownDisposable != null && !countdownDisposable.isDisposed()) {
            countdownDisposable.dispose();
        }
        mEtPhone.setText("");
        mEtCode.setText("");
        mTvTime.setText("60秒后重发");
        mTvErrorMsg.setVisibility(View.INVISIBLE);
    }

    public void showCodeInput() {
        // Ends the loading state that the phone submit started, then shows the number just entered
        // on the code page.
        if (mBtnCommit.isRunning()) {
            mBtnCommit.stop();
        }
        String sentPhone = mEtPhone.getText() == null ? "" : mEtPhone.getText().toString();
        mTvSendPhone.setText(String.format("已发送验证码%s", sentPhone));
        mLayout.setDisplayedChild(1);
        startCountdown();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stopping the button and timer here keeps them from running after the window is gone.
        if (mBtnCommit.isRunning()) {
            mBtnCommit.stop();
        }
        if (countdownDisposable != null && !countdownDisposable.isDisposed()) {
            countdownDisposable.dispose();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        Window window = getWindow();
        if (null == window) return;
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = DensityUtils.getScreenWidth(getContext())
                - (int) DensityUtils.dp2px(getContext(), 40);
        window.setAttributes(layoutParams);
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.PopScaleAnimStyle);
    }

    @OnClick({R.id.iv_close, R.id.btn_commit, R.id.tv_time, R.id.iv_close_check})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_commit:
                String phone = mEtPhone.getText() == null ? "" :
                        mEtPhone.getText().toString();
                // An empty number shows a toast and never reaches the listener.
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.show("手机号不能为空！");
                    return;
                }
                // While the button is loading, repeat taps are ignored, so onPhoneSubmit goes out
                // once per request until stopLoading or showCodeInput ends the loading.
                if (!mBtnCommit.isRunning()) {
                    mBtnCommit.start();
                    mTvErrorMsg.setVisibility(View.INVISIBLE);
                    if (listener != null) {
                        listener.onPhoneSubmit(phone);
                    }
                }
                break;
            case R.id.tv_time:
                // Resend reuses onPhoneSubmit with the current field text and restarts the
                // 60-second countdown; without a listener the tap does nothing.
                if (listener != null) {
                    String phoneC = mEtPhone.getText() == null ? "" :
                            mEtPhone.getText().toString();
                    listener.onPhoneSubmit(phoneC);
                    mTvErrorMsg.setVisibility(View.INVISIBLE);
                    startCountdown();
                }
                break;
            case R.id.iv_close:
            case R.id.iv_close_check:
                dismiss();
                break;
            default:
                break;
        }
    }

    public void stopLoading() {
        if (mBtnCommit.isRunning()) {
            mBtnCommit.stop();
        }
    }

    public void setListener(PhoneCallback listener) {
        this.listener = listener;
    }

    /**
     * Shows the message under the inputs; the next commit or resend hides it again.
     */
    public void showError(String msg) {
        mTvErrorMsg.setText(msg);
        mTvErrorMsg.setVisibility(View.VISIBLE);
    }

    public interface PhoneCallback {
        void onPhoneSubmit(String phone);

        void onCodeSubmit(String phone,String code);
    }
}
