/*
 * Response wrapping a list of charge records.
 */
package com.pelmerix.primeunioncharge.model.charge.record;

import com.pelmerix.primeunioncharge.model.base.BaseResponse;

import java.util.List;

/**
 * 充电记录列表，null 表示没有（更多）记录
 */
public class ChargeRecordResponse extends BaseResponse {
    private List<ChargeRecordBean> result;

    public List<ChargeRecordBean> getResult() {
        return result;
    }
}
