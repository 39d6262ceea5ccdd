/*
 * Read-only payment order reply. The fields have getters only and nothing in this class assigns
 * them, so they stay null until filled from outside.
 */
package com.pelmerix.primeunioncharge.model.pay;

import com.pelmerix.primeunioncharge.model.base.BaseResponse;

/**
 * 支付宝下单串或银联流水号（result）与商户订单号
 */
public class OrderInfoResponse extends BaseResponse {
    private String result;
    private String outTradeNo;

    public String getResult() {
        return result;
    }

    public String getOutTradeNo() {
        return outTradeNo;
    }
}
