/*
 * Response listing bath room usage records. The list sits under bathRoomRecord, not result, so
 * reading result would not find it.
 */
package com.pelmerix.primeunioncharge.model;

import com.pelmerix.primeunioncharge.model.base.BaseResponse;

import java.util.List;

/**
 * 冲凉房使用记录
 */
public class WithRoomBean extends BaseResponse {
    /**
     * The field and its inner class are both named bathRoomRecord; inside List<...> the name
     * refers to the class.
     */
    private List<bathRoomRecord> bathRoomRecord;

    public List<bathRoomRecord> getBathRoomRecord() {
        return bathRoomRecord;
    }

    public class bathRoomRecord {
        /**
         * startTime and endTime are longs, while usingTime and feeTotal are ints.
         */
        private long startTime;
        private long endTime;
        private int usingTime;
        private int feeTotal;
        /**
         * orderId, siteId and doorId are strings even when they hold digits.
         */
        private String orderId;
        private String siteId;
        private String doorId;

        public long getStartTime() {
            return startTime;
        }

        public long getEndTime() {
            return endTime;
        }

        public int getUsingTime() {
            return usingTime;
        }

        public int getFeeTotal() {
            return feeTotal;
        }

        public String getOrderId() {
            return orderId;
        }

        public String getSiteId() {
            return siteId;
        }

        public String getDoorId() {
            return doorId;
        }
    }
}
