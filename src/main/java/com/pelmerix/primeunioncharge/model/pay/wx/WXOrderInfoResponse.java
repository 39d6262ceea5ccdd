/*
 * Read-only order reply that pairs the nested WeChat pay parameters (WXResult) with the merchant
 * order number, on top of BaseResponse.
 */
package com.pelmerix.primeunioncharge.model.pay.wx;

import com.pelmerix.primeunioncharge.model.base.BaseResponse;

public class WXOrderInfoResponse extends BaseResponse {
    private WXResult result;
    private String outTradeNo;

    public WXResult getResult() {
        return result;
    }

    public String getOutTradeNo() {
        return outTradeNo;
    }
}
