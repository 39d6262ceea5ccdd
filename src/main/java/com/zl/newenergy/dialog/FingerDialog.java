/*
 * Dialog that runs a fingerprint check with a caller-supplied Cipher while it is shown.
 * Authentication starts in each onStart and is cancelled in onStop or from the cancel button, with
 * a fresh CancellationSignal for each attempt. The cancel button reports failure through
 * FingerListener. The cancelled flag and shakeError are package-visible for use by the
 * FingerprintCallback passed to authenticate.
 */
package com.zl.newenergy.dialog;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelmerix.primeunioncharge.R;
import com.sollevia.fastlib.utils.DensityUtils;

import javax.crypto.Cipher;

/**
 * FingerprintManager needs API 23; callers must check the version before showing this dialog.
 */
@TargetApi(Build.VERSION_CODES.M)
public class FingerDialog extends Dialog {

    FingerListener listener;
    private FingerprintManager fingerprintManager;
    /**
     * Wrapped in a CryptoObject on each start, so it must be initialised before the dialog is
     * shown.
     */
    private Cipher cipher;
    private CancellationSignal cancelSignal;
    /**
     * False while an attempt is active and true once cancelAuthentication has run.
     */
    boolean cancelled;
    @BindView(R.id.tv_error_msg)
    TextView mTvErrorMsg;

    public FingerDialog(@NonNull Context context, Cipher cipher, FingerListener listener) {
        super(context, R.style.TipsDialog);
        this.cipher = cipher;
        this.listener = listener;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_finger);
        ButterKnife.bind(this);
        // Fetched in onCreate, which runs before onStart uses it.
        fingerprintManager = getContext().getSystemService(FingerprintManager.class);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every onStart, so showing the dialog again starts a new attempt.
        startAuthentication(cipher);
        Window window = this.getWindow();
        if (window != null) {
            View decorView = window.getDecorView();
            decorView.setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = (int) DensityUtils.dp2px(getContext(), 300);
            window.setAttributes(layoutParams);
            window.setGravity(Gravity.CENTER);
            window.setWindowAnimations(R.style.PopScaleAnimStyle);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops the sensor when the dialog leaves the screen, so an attempt does not run on after
        // it is hidden.
        cancelAuthentication();
    }

    @OnClick(R.id.btn_cancel)
    public void onViewClicked() {
        this.dismiss();
        // Null-guarded, so if dismissal has already cancelled the attempt, this call does nothing.
        cancelAuthentication();
        if (listener!=null) {
            listener.onFinished(false);
        }
    }

    private void startAuthentication(Cipher cipher) {
        cancelled = false;
        cancelSignal = new CancellationSignal();
        FingerprintManager.CryptoObject object = new FingerprintManager.CryptoObject(cipher);
        // Flags are 0, and a null handler leaves callback delivery to the platform default.
        fingerprintManager.authenticate(object, cancelSignal, 0, new FingerprintCallback(this), null);
    }

    private void cancelAuthentication() {
        // The signal is nulled after cancelling, so repeated calls cancel at most once.
        if (cancelSignal != null) {
            cancelSignal.cancel();
            cancelSignal = null;
            cancelled = true;
        }
    }

    public interface FingerListener {
        void onFinished(boolean success);

        void onError();
    }

    /**
     * Moves the error text 20px along x over 300ms; CycleInterpolator(1) makes one full sine
     * cycle, so the text swings both ways and ends where it started.
     */
    final void shakeError() {
        Animation shake = new TranslateAnimation(0, 20, 0, 0);
        shake.setInterpolator(new CycleInterpolator(1));
        shake.setDuration(300);
        mTvErrorMsg.startAnimation(shake);
    }
}
