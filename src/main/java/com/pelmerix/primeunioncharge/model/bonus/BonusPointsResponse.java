/*
 * Extends BaseResponse with one long value, while all the inherited fields stay available beside
 * it.
 */
package com.pelmerix.primeunioncharge.model.bonus;

import com.pelmerix.primeunioncharge.model.base.BaseResponse;

public class BonusPointsResponse extends BaseResponse {

    /**
     * A long that reads 0 until setIntegralValue runs.
     */
    private long integralValue;

    public long getIntegralValue() {
        return integralValue;
    }

    public void setIntegralValue(long integralValue) {
        this.integralValue = integralValue;
    }
}
