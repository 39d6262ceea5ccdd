/*
 * Carries a response whose payload is a list of CardVoucherBean; the list is stored and returned
 * as the same object and is null until set.
 */
package com.pelmerix.primeunioncharge.model;

import com.pelmerix.primeunioncharge.model.base.BaseResponse;

import java.util.List;

public class MyCardVoucherBean extends BaseResponse {
    private List<CardVoucherBean> result;

    public List<CardVoucherBean> getResult() {
        return result;
    }

    public void setResult(List<CardVoucherBean> result) {
        this.result = result;
    }
}
