/*
 * Holds a response that adds an int radius and a list of ChargeSiteBean entries to BaseResponse;
 * each value is set and read only through its own plain setter and getter.
 */
package com.pelmerix.primeunioncharge.model.charge.position;

import com.pelmerix.primeunioncharge.model.base.BaseResponse;

import java.util.List;

public class ChargePositionResponse extends BaseResponse {

    private int radius;
    private List<ChargeSiteBean> result;

    public int getRadius() {
        return radius;
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }

    public List<ChargeSiteBean> getResult() {
        return result;
    }

    public void setResult(List<ChargeSiteBean> result) {
        this.result = result;
    }

}
