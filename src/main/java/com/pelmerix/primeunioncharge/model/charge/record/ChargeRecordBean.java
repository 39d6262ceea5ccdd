/*
 * Holds one charge record: string ids for the record, device, site, fee policy and bill, an int
 * user id and port, long timestamps, double fees, energy and intervals, and a string deduction.
 * Every field has a plain getter and setter with no checks or derived values, so nothing here
 * computes feeTotal or realPay from the other fees.
 */
package com.pelmerix.primeunioncharge.model.charge.record;

public class ChargeRecordBean {

    /**
     * The four timestamps (createTime, startTime, stopTime, endTime) are longs stored as given; no
     * order between them is enforced, and one that is never set reads as 0.
     */
    private long endTime;
    private String id;
    private String deviceId;
    /**
     * userId is an int, unlike the string ids beside it, which matches the int id kept in
     * UserBean.
     */
    private int userId;
    private String siteName;
    private String siteId;
    private String feePolicyId;
    private long createTime;
    private long startTime;
    private String billId;
    private int port;
    /**
     * deduction is a String, while realPay and the fees are doubles, so any arithmetic that
     * combines them has to parse deduction first.
     */
    private String deduction;
    /**
     * chargeStatus is a raw int code, and this class defines no meanings for its values.
     */
    private int chargeStatus;
    private String address;
    private long stopTime;
    /**
     * Money values are doubles, so a sum such as feePower plus feeService plus feeDelay can differ
     * from the stored feeTotal by rounding; for example, 0.1 + 0.2 gives 0.30000000000000004.
     */
    private double realPay;
    private double feePower;
    private double feeService;
    private double feeDelay;
    private double feeTotal;
    private double powerCharged;
    private double chargeInterval;
    private double delayInterval;


    public double getRealPay() {
        return realPay;
    }

    public void setRealPay(double realPay) {
        this.realPay = realPay;
    }

    public String getDeduction() {
        return deduction;
    }

    public void setDeduction(String deduction) {
        this.deduction = deduction;
    }


    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getId() {
        return id;
    }

    public int getChargeStatus() {
        return chargeStatus;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public int getPort() {
        return port;
    }

    public int getUserId() {
        return userId;
    }

    public double getFeePower() {
        return feePower;
    }

    public double getFeeService() {
        return feeService;
    }

    public double getFeeDelay() {
        return feeDelay;
    }

    public double getFeeTotal() {
        return feeTotal;
    }

    public double getPowerCharged() {
        return powerCharged;
    }

    public double getChargeInterval() {
        return chargeInterval;
    }

    public double getDelayInterval() {
        return delayInterval;
    }

    public String getFeePolicyId() {
        return feePolicyId;
    }

    public String getSiteId() {
        return siteId;
    }

    public String getSiteName() {
        return siteName;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getStopTime() {
        return stopTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public String getBillId() {
        return billId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setChargeStatus(int chargeStatus) {
        this.chargeStatus = chargeStatus;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setFeePower(double feePower) {
        this.feePower = feePower;
    }

    public void setFeeService(double feeService) {
        this.feeService = feeService;
    }

    public void setFeeDelay(double feeDelay) {
        this.feeDelay = feeDelay;
    }

    public void setFeeTotal(double feeTotal) {
        this.feeTotal = feeTotal;
    }

    /**
     * The parameter is an int, which Java widens into the double field, so this setter can only
     * store whole numbers such as 12.0, and a reading such as 12.5 cannot be passed through it.
     */
    public void setPowerCharged(int powerCharged) {
        this.powerCharged = powerCharged;
    }

    public void setChargeInterval(double chargeInterval) {
        this.chargeInterval = chargeInterval;
    }

    public void setDelayInterval(double delayInterval) {
        this.delayInterval = delayInterval;
    }

    public void setFeePolicyId(String feePolicyId) {
        this.feePolicyId = feePolicyId;
    }

    public void setSiteId(String siteId) {
        this.siteId = siteId;
    }

    public void setSiteName(String siteName) {
        this.siteName = siteName;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setStopTime(long stopTime) {
        this.stopTime = stopTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setBillId(String billId) {
        this.billId = billId;
    }


}
