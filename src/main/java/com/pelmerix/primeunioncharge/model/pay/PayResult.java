/*
 * Wraps the raw map returned by the payment SDK's payV2 call, copying its resultStatus and result
 * keys into read-only fields.
 */
package com.pelmerix.primeunioncharge.model.pay;

import java.util.Map;

/**
 * 支付宝 payV2 的返回：resultStatus 为 "9000" 时支付成功
 */
public class PayResult {
    private String resultStatus;
    private String result;

    public PayResult(Map<String, String> rawResult) {
        // A null map leaves both fields null rather than throwing, so a caller comparing
        // resultStatus must allow for null.
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
