/*
 * Moves ModifyPhoneActivity's code dialog on after the code request: an accepted request opens
 * code entry, while a failed one stops the dialog's loading and, when the server refused, shows
 * the server's message.
 */
package com.zl.newenergy.ui.activity;

import com.zl.newenergy.net.helper.JsonAnswerObserver;

import org.json.JSONObject;

import io.reactivex.disposables.CompositeDisposable;

/**
 * ModifyPhoneActivity's code request: sent, the dialog asks for the code; refused, the dialog
 * shows why.
 */
class SendCodeObserver extends JsonAnswerObserver {
    private final ModifyPhoneActivity activity;

    SendCodeObserver(ModifyPhoneActivity activity, CompositeDisposable disposables) {
        super(disposables);
        this.activity = activity;
    }

    @Override
    protected void onAnswer(JSONObject body) {
        // When dialog is null the answer is dropped.
        if (activity.dialog != null) activity.dialog.showCodeInput();
    }

    @Override
    public void onError(Throwable e) {
        // The base error handling runs first; the dialog is updated after it.
        super.onError(e);
        if (activity.dialog != null) {
            activity.dialog.stopLoading();
            // Only ApiException messages are shown; other failures just end the loading.
            if (e instanceof ApiException) activity.dialog.showError(e.getMessage());
        }
    }
}
