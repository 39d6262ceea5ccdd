/*
 * Applies a changed payment preference once the server answers: the requested pay type becomes
 * AvoidPayActivity's priority, the pay button is redrawn, and the server's message is shown.
 */
package com.zl.newenergy.ui.activity;

import com.sollevia.fastlib.widget.LoadingDialog;
import com.zl.newenergy.net.helper.JsonAnswerObserver;
import com.zl.newenergy.utils.ToastUtils;

import org.json.JSONObject;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Answer of setting which payment comes first: the button follows the new preference.
 */
class PayTypeCallback extends JsonAnswerObserver {
    private final AvoidPayActivity host;
    /**
     * Pay type sent in the request; it is not read back from the answer.
     */
    private final int payType;

    PayTypeCallback(AvoidPayActivity host, LoadingDialog loadingDialog, CompositeDisposable disposables, int payType) {
        super(loadingDialog, disposables);
        this.host = host;
        this.payType = payType;
    }

    @Override
    protected void onAnswer(JSONObject data) {
        // Set before refreshPayButton so that the redrawn button shows the new preference.
        host.priority = payType;
        host.refreshPayButton();
        // Falls back to the fixed success text when the answer has no message key.
        ToastUtils.show(data.optString("message", "设置成功"));
    }
}
