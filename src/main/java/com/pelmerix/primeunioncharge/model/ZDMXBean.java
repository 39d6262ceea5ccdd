/*
 * Response listing bill entries, each with a name, a long consumption time, a pay type and the
 * money as text.
 */
package com.pelmerix.primeunioncharge.model;

import com.pelmerix.primeunioncharge.model.base.BaseResponse;

import java.util.List;

/**
 * 账单明细
 */
public class ZDMXBean extends BaseResponse {
    private List<czInfo> result;

    public List<czInfo> getResult() {
        return result;
    }

    public class czInfo {
        private String name;
        private long consumptionTime;
        /** 2 为收入 */
        private int payType;
        /**
         * A string, so summing entries needs parsing first.
         */
        private String money;

        public String getName() {
            return name;
        }

        public long getConsumptionTime() {
            return consumptionTime;
        }

        public int getPayType() {
            return payType;
        }

        public String getMoney() {
            return money;
        }
    }
}
