/*
 * Chains the second step of invoicing: once the header save answers, it asks OpenInvoiceActivity
 * to request the electronic invoice.
 */
package com.zl.newenergy.ui.activity;

import com.zl.newenergy.net.helper.JsonDataObserver;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Once the invoice header is saved, applies for the invoice.
 */
class InvoiceInfoObserver extends JsonDataObserver {
    private final OpenInvoiceActivity activity;

    InvoiceInfoObserver(OpenInvoiceActivity activity, CompositeDisposable disposables) {
        super(disposables);
        this.activity = activity;
    }

    @Override
    protected void onData(Object data) {
        // The answer's data is not read; any answer that reaches onData moves on.
        activity.requestElectronicInvoice();
    }
}
