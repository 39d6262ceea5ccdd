/*
 * Holds a list of charge records on top of the inherited BaseResponse fields. Each record is a
 * ChargeRecord, an inner class whose fields are stored and returned unchanged by paired getters
 * and setters, with no parsing or checks. Because ChargeRecord is not static, every instance
 * belongs to an enclosing RechargeDetailBean, so code outside this class creates one with
 * outer.new ChargeRecord().
 */
package com.pelmerix.primeunioncharge.model.charge.detail;

import com.pelmerix.primeunioncharge.model.base.BaseResponse;

import java.util.List;

/**
 * 充电记录
 */
public class RechargeDetailBean extends BaseResponse {
    /**
     * Null until setResult runs; getResult hands back this same list, not a copy.
     */
    private List<ChargeRecord> result;

    public List<ChargeRecord> getResult() {
        return result;
    }

    public void setResult(List<ChargeRecord> result) {
        this.result = result;
    }

    public class ChargeRecord {
        private String siteName;
        private String id;
        /**
         * The status is kept as free text, and nothing here limits its values.
         */
        private String chargeStatus;
        private String port;
        private String feeService;
        private String feePolicyId;
        /**
         * createTime and stopTime are Strings while startTime and endTime are longs, so comparing
         * one pair with the other needs a conversion first.
         */
        private String createTime;
        /**
         * A long, so it defaults to 0 when it was never set.
         */
        private long startTime;
        private String userId;
        /**
         * powerCharged, chargeInterval and delayInterval are doubles; this class fixes no units
         * for them.
         */
        private double powerCharged;
        private long endTime;
        /**
         * deviceId and port are both Strings, so a port number is held as text.
         */
        private String deviceId;
        /**
         * Text like the fee fields, so arithmetic on it needs parsing first.
         */
        private String deduction;
        private double chargeInterval;
        private String billId;
        private String feePower;
        /**
         * Stored as given, not computed from feePower, feeService, feeDelay or deduction; no
         * method here adds those up.
         */
        private String feeTotal;
        /**
         * An int code that this class does not interpret; it reads 0 if it was never set.
         */
        private int payMethod;
        private String stopTime;
        private double delayInterval;
        private String feeDelay;

        public String getDeduction() {
            return deduction;
        }

        public void setDeduction(String deduction) {
            this.deduction = deduction;
        }

        public String getSiteName() {
            return siteName;
        }

        public void setSiteName(String siteName) {
            this.siteName = siteName;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getChargeStatus() {
            return chargeStatus;
        }

        public void setChargeStatus(String chargeStatus) {
            this.chargeStatus = chargeStatus;
        }

        public String getBillId() {
            return billId;
        }

        public void setBillId(String billId) {
            this.billId = billId;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getDeviceId() {
            return deviceId;
        }

        public void setDeviceId(String deviceId) {
            this.deviceId = deviceId;
        }

        public String getPort() {
            return port;
        }

        public void setPort(String port) {
            this.port = port;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getFeePower() {
            return feePower;
        }

        public void setFeePower(String feePower) {
            this.feePower = feePower;
        }

        public String getFeeService() {
            return feeService;
        }

        public void setFeeService(String feeService) {
            this.feeService = feeService;
        }

        public String getFeeDelay() {
            return feeDelay;
        }

        public void setFeeDelay(String feeDelay) {
            this.feeDelay = feeDelay;
        }

        public String getFeeTotal() {
            return feeTotal;
        }

        public void setFeeTotal(String feeTotal) {
            this.feeTotal = feeTotal;
        }

        public long getStartTime() {
            return startTime;
        }

        public void setStartTime(long startTime) {
            this.startTime = startTime;
        }

        public String getStopTime() {
            return stopTime;
        }

        public void setStopTime(String stopTime) {
            this.stopTime = stopTime;
        }

        public long getEndTime() {
            return endTime;
        }

        public void setEndTime(long endTime) {
            this.endTime = endTime;
        }

        public double getChargeInterval() {
            return chargeInterval;
        }

        public void setChargeInterval(double chargeInterval) {
            this.chargeInterval = chargeInterval;
        }

        public double getDelayInterval() {
            return delayInterval;
        }

        public void setDelayInterval(double delayInterval) {
            this.delayInterval = delayInterval;
        }

        public double getPowerCharged() {
            return powerCharged;
        }

        public void setPowerCharged(double powerCharged) {
            this.powerCharged = powerCharged;
        }

        /**
         * A String, while FeePoliciesBean keeps its id as a long, so matching the two needs a
         * conversion.
         */
        public String getFeePolicyId() {
            return feePolicyId;
        }

        public void setFeePolicyId(String feePolicyId) {
            this.feePolicyId = feePolicyId;
        }

        /**
         * Returns the stored code unchanged; any mapping to a payment kind happens outside this
         * class.
         */
        public int getPayMethod() {
            return payMethod;
        }

        public void setPayMethod(int payMethod) {
            this.payMethod = payMethod;
        }
    }
}
