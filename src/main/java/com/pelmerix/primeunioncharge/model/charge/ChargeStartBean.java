/*
 * Response for starting a charge; result is the charge order number as a string.
 */
package com.pelmerix.primeunioncharge.model.charge;

import com.pelmerix.primeunioncharge.model.base.BaseResponse;

/**
 * 开始充电：result 为充电单号
 */
public class ChargeStartBean extends BaseResponse {
    private String result;

    public String getResult() {
        return result;
    }
}
