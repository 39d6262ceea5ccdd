/*
 * Response wrapping a list of saved sites.
 */
package com.pelmerix.primeunioncharge.model.charge.collection;

import com.pelmerix.primeunioncharge.model.base.BaseResponse;

import java.util.List;

/**
 * 收藏站点列表，null 表示没有（更多）记录
 */
public class CollectionSiteResponse extends BaseResponse {
    private List<CollectionSiteInfoBean> result;

    public List<CollectionSiteInfoBean> getResult() {
        return result;
    }
}
