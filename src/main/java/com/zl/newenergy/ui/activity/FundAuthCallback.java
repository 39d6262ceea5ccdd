/*
 * Reads the fund-authorisation order from the answer's "data" object. It then hands the order to
 * one of the activity's two payment starts, chosen by host.type.
 */
package com.zl.newenergy.ui.activity;

import com.sollevia.fastlib.widget.LoadingDialog;
import com.zl.newenergy.net.helper.JsonAnswerObserver;

import org.json.JSONObject;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Answer of createFundAuthOrder: the pre-authorisation order goes to Alipay, or for the ABC bank
 * (type 4) to the bank's app.
 */
class FundAuthCallback extends JsonAnswerObserver {
    private final PrefetchAliActivity host;

    FundAuthCallback(PrefetchAliActivity host, LoadingDialog loadingDialog, CompositeDisposable disposables) {
        super(loadingDialog, disposables);
        this.host = host;
    }

    @Override
    protected void onAnswer(JSONObject data) throws Exception {
        // getJSONObject throws if "data" is absent. onAnswer declares Exception, so that error
        // propagates to its caller.
        JSONObject order = data.getJSONObject("data");
        // optString yields "" for a missing key, so either branch still runs, just with an empty
        // order number.
        String fundAuthOrderNo = order.optString("fundAuthOrderNo");
        // Type 4 takes the abcPay payload and any other value uses orderInfo. Note the argument
        // order: the ABC call gets the order number first, while the Alipay call gets it second.
        if (host.type == 4) {
            host.startAbcPay(fundAuthOrderNo, order.optString("abcPay"));
        } else {
            host.startAliPay(order.optString("orderInfo"), fundAuthOrderNo);
        }
    }
}
