/*
 * Adds a ChargeProcessBean result to the inherited BaseResponse fields; the result stays null
 * until it is set.
 */
package com.pelmerix.primeunioncharge.model.charge;

import com.pelmerix.primeunioncharge.model.base.BaseResponse;

public class ChargeProBean extends BaseResponse {
    private ChargeProcessBean result;

    public ChargeProcessBean getResult() {
        return result;
    }

    public void setResult(ChargeProcessBean result) {
        this.result = result;
    }
}
