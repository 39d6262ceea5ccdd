/*
 * Carries a response whose single payload is a VersionIn, which is null until setResult is called.
 */
package com.pelmerix.primeunioncharge.model;

import com.pelmerix.primeunioncharge.model.base.BaseResponse;

public class VersionInfoBean extends BaseResponse {

    private VersionIn result;

    public VersionIn getResult() {
        return result;
    }

    public void setResult(VersionIn result) {
        this.result = result;
    }
}
