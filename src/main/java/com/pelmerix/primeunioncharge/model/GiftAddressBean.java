/*
 * Response listing gift pickup sites, each with only a site name.
 */
package com.pelmerix.primeunioncharge.model;

import com.pelmerix.primeunioncharge.model.base.BaseResponse;

import java.util.List;

/**
 * 礼品领取站点
 */
public class GiftAddressBean extends BaseResponse {
    private List<GiftAddress> result;

    public List<GiftAddress> getResult() {
        return result;
    }

    /**
     * A non-static inner class, so building one by hand needs an outer GiftAddressBean.
     */
    public class GiftAddress {
        private String siteName;

        public String getSiteName() {
            return siteName;
        }
    }
}
