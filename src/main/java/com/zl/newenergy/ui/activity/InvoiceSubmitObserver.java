/*
 * Ends the invoice flow: a successful submission shows a confirmation toast, sets RESULT_OK and
 * closes OpenInvoiceActivity, so the screen that started it receives that result.
 */
package com.zl.newenergy.ui.activity;

import android.app.Activity;

import com.sollevia.fastlib.widget.LoadingDialog;
import com.zl.newenergy.net.helper.JsonDataObserver;
import com.zl.newenergy.utils.ToastUtils;

import io.reactivex.disposables.CompositeDisposable;

/**
 * The invoice application was accepted: back to the list with RESULT_OK.
 */
class InvoiceSubmitObserver extends JsonDataObserver {
    private final OpenInvoiceActivity activity;

    InvoiceSubmitObserver(OpenInvoiceActivity activity, LoadingDialog loadingDialog, CompositeDisposable disposables) {
        super(loadingDialog, disposables);
        this.activity = activity;
    }

    @Override
    protected void onData(Object data) {
        ToastUtils.show("开票申请已提交");
        // The result is set before finish so that it is delivered as the activity closes.
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }
}
