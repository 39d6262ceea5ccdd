/*
 * Fills OpenInvoiceActivity's invoice form from the header answer. The bank, account, address and
 * phone go both into the activity's fields and into the matching edit texts, so later steps that
 * read those fields see the same values as the screen.
 */
package com.zl.newenergy.ui.activity;

import com.zl.newenergy.net.helper.JsonDataObserver;

import org.json.JSONObject;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Fills the form with the invoice header the member saved last time, if any.
 */
class InvoiceHeaderObserver extends JsonDataObserver {
    private final OpenInvoiceActivity activity;

    InvoiceHeaderObserver(OpenInvoiceActivity activity, CompositeDisposable disposables) {
        super(disposables);
        this.activity = activity;
    }

    @Override
    protected void onData(Object data) {
        // Data that is not a JSON object, such as null or an array, leaves the form as it was.
        if (!(data instanceof JSONObject)) {
            return;
        }
        JSONObject header = (JSONObject) data;
        activity.mEtHead.setText(header.optString("title"));
        activity.mEtCode.setText(header.optString("taxpayerId"));
        // optString gives an empty string for a missing key, so a part the server leaves out
        // clears the field instead of keeping an old value.
        activity.bankName = header.optString("openBankName");
        activity.bankNo = header.optString("openBankNo");
        activity.address = header.optString("regAddress");
        activity.phone = header.optString("regTel");
        activity.mEtBank.setText(activity.bankName);
        activity.mEtBankNo.setText(activity.bankNo);
        activity.mEtAddress.setText(activity.address);
        activity.mEtPhone.setText(activity.phone);
    }
}
