/*
 * Carries a list of mall gift items on top of BaseResponse. Each IntegralMall holds an id, a name,
 * a picture, quantities, a point value and a creation time. There are only accessors, and fields
 * are stored exactly as set.
 */
package com.pelmerix.primeunioncharge.model;

import com.pelmerix.primeunioncharge.model.base.BaseResponse;

import java.util.List;

public class IntegralMallBean extends BaseResponse {






    /**
     * Null until set, so iterate only after a null check.
     */
    private List<IntegralMall> result;

    public List<IntegralMall> getResult() {
        return result;
    }

    public void setResult(List<IntegralMall> result) {
        this.result = result;
    }

    /**
     * A non-static inner class, so creating one outside this bean needs an enclosing instance.
     */
    public class IntegralMall{

        private int id;
        private String giftName;
        /**
         * giftQuantity and salesQuantity are independent ints, and no remaining count is derived
         * from them here. A caller that needs one computes it, for example 50 minus 20 giving 30.
         */
        private int giftQuantity;
        private int integralValue;
        private String picUrl;
        private int salesQuantity;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getGiftName() {
            return giftName;
        }

        public void setGiftName(String giftName) {
            this.giftName = giftName;
        }

        public int getGiftQuantity() {
            return giftQuantity;
        }

        public void setGiftQuantity(int giftQuantity) {
            this.giftQuantity = giftQuantity;
        }

        public int getIntegralValue() {
            return integralValue;
        }

        public void setIntegralValue(int integralValue) {
            this.integralValue = integralValue;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public int getSalesQuantity() {
            return salesQuantity;
        }

        public void setSalesQuantity(int salesQuantity) {
            this.salesQuantity = salesQuantity;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        /**
         * Declared after its accessors, which Java allows. It is a long that defaults to 0 when
         * unset.
         */
        private long createTime;

    }


}
