package com.zl.newenergy.dialog;

import android.annotation.TargetApi;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;

/**
 * Fingerprint outcome for a FingerDialog: a match closes the dialog and reports success; a
 * mismatch shakes the error line; an error (other than the dialog's own cancel) is shown there
 * and reported.
 */
@TargetApi(Build.VERSION_CODES.M)
class FingerprintCallback extends FingerprintManager.AuthenticationCallback {
    private final FingerDialog dialog;

    FingerprintCallback(FingerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
        dialog.dismiss();
        if (dialog.listener != null) dialog.listener.onFinished(true);
    }

    @Override
    public void onAuthenticationFailed() {
        dialog.shakeError();
    }

    @Override
    public void onAuthenticationError(int errorCode, CharSequence errString) {
        if (dialog.cancelled) return;
        dialog.mTvErrorMsg.setText(errString);
        if (dialog.listener != null) dialog.listener.onError();
    }
}
