/*
 * Response listing points records. Each record has a status for direction, the amount as text, the
 * change name, a bill id and a long timestamp.
 */
package com.pelmerix.primeunioncharge.model;

import com.pelmerix.primeunioncharge.model.base.BaseResponse;

import java.util.List;

/**
 * 积分明细（/user/getBonusPointsList）
 */
public class IntegralDetailBean extends BaseResponse {
    private List<IntegralDetail> result;

    public List<IntegralDetail> getResult() {
        return result;
    }

    public class IntegralDetail {
        /** 0 支出，其他为收入 */
        private int recordStatus;
        /**
         * Kept as a string, so callers display or parse it themselves.
         */
        private String integralValue;
        private String recordChageName;
        private String billId;
        /**
         * A long, unlike the string amount. Formatting it as a date is left to the caller.
         */
        private long recordTime;

        public int getRecordStatus() {
            return recordStatus;
        }

        public String getIntegralValue() {
            return integralValue;
        }

        public String getRecordChageName() {
            return recordChageName;
        }

        public String getBillId() {
            return billId;
        }

        public long getRecordTime() {
            return recordTime;
        }
    }
}
