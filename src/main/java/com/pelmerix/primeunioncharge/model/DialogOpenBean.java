/*
 * Response listing pairs; each pair has an activity key and its on/off value, and both are
 * strings.
 */
package com.pelmerix.primeunioncharge.model;

import com.pelmerix.primeunioncharge.model.base.BaseResponse;

import java.util.List;

/**
 * 活动弹框开关：paramKey 活动，paramVal 开关值
 */
public class DialogOpenBean extends BaseResponse {
    private List<DialogOpen> result;

    public List<DialogOpen> getResult() {
        return result;
    }

    /**
     * A non-static inner class, so creating one by hand needs an enclosing DialogOpenBean
     * instance.
     */
    public class DialogOpen {
        private String paramKey;
        private String paramVal;

        public String getParamKey() {
            return paramKey;
        }

        public String getParamVal() {
            return paramVal;
        }
    }
}
