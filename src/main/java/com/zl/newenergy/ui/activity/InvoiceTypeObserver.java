/*
 * Turns the server's list of invoice types into OpenInvoiceActivity's invoiceTypes array and
 * preselects the first entry, both in invoiceType and on the type label.
 */
package com.zl.newenergy.ui.activity;

import com.sollevia.fastlib.widget.LoadingDialog;
import com.zl.newenergy.net.helper.JsonDataObserver;

import org.json.JSONArray;
import org.json.JSONException;

import io.reactivex.disposables.CompositeDisposable;

/**
 * The invoice types the server offers; the first one is chosen until the user picks another.
 */
class InvoiceTypeObserver extends JsonDataObserver {
    private final OpenInvoiceActivity activity;

    InvoiceTypeObserver(OpenInvoiceActivity activity, LoadingDialog loadingDialog, CompositeDisposable disposables) {
        super(loadingDialog, disposables);
        this.activity = activity;
    }

    @Override
    protected void onData(Object data) throws JSONException {
        // The data is cast straight to a JSONArray, so any other shape throws a
        // ClassCastException, not a JSONException.
        JSONArray types = (JSONArray) data;
        // The array is replaced rather than extended, so a repeated answer drops the earlier
        // types.
        activity.invoiceTypes = new String[types.length()];
        for (int i = 0; i < types.length(); i++) {
            activity.invoiceTypes[i] = types.getString(i);
        }
        // With an empty list, the previous invoiceType and label stay as they were.
        if (activity.invoiceTypes.length > 0) {
            activity.invoiceType = activity.invoiceTypes[0];
            activity.mTvType.setText(activity.invoiceType);
        }
    }
}
