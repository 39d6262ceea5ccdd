/*
 * Holds one push message about a charging order, in the shape stored in the local database table.
 * OrderMsgBeanDao builds it with the ten-argument constructor when reading a row, in the same
 * column order, and writes it back through the getters. OrderFirstBean and OrderSecondBean copy
 * every field from it. pushTime serves as the table's primary key, so two messages with the same
 * pushTime map to the same row.
 */
package com.zl.newenergy.bean;

/**
 * 推送消息表
 */

public class OrderMsgBean {

    /**
     * Primary key column _id in OrderMsgBeanDao. After an insert, the DAO sets it to the row id
     * returned by the database.
     */
    private long pushTime;
    /**
     * 充电订单id
     */
    private String chargeRecordId;
    private String chargeStatus;
    /**
     * 延时费用
     */
    private String feeDelay;
    /**
     * 费用
     */
    private String feeTotal;
    /**
     * 电量
     */
    private String powerCharged;
    /**
     * Stored in a NOT NULL integer column, so an unset value is saved as 0 rather than null. The
     * same holds for isReaded.
     */
    private int pushType;
    private String type;
    /**
     * 是否看过
     */
    private int isReaded;
    /**
     * 状态
     */
    private String chargeStatusTitle;

    /**
     * Parameter order matches the column order 0 to 9 that OrderMsgBeanDao.readEntity passes in,
     * so reordering the parameters here needs the same change there.
     */
    public OrderMsgBean(long pushTime, String chargeRecordId, String chargeStatus,
            String feeDelay, String feeTotal, String powerCharged, int pushType,
            String type, int isReaded, String chargeStatusTitle) {
        this.pushTime = pushTime;
        this.chargeRecordId = chargeRecordId;
        this.chargeStatus = chargeStatus;
        this.feeDelay = feeDelay;
        this.feeTotal = feeTotal;
        this.powerCharged = powerCharged;
        this.pushType = pushType;
        this.type = type;
        this.isReaded = isReaded;
        this.chargeStatusTitle = chargeStatusTitle;
    }

    /**
     * Leaves all strings null and all numbers 0 until the setters fill them.
     */
    public OrderMsgBean() {
    }

    public String getChargeRecordId() {
        return this.chargeRecordId;
    }

    public String getChargeStatus() {
        return this.chargeStatus;
    }

    public String getChargeStatusTitle() {
        return this.chargeStatusTitle;
    }

    public String getFeeDelay() {
        return this.feeDelay;
    }

    public String getFeeTotal() {
        return this.feeTotal;
    }

    public int getIsReaded() {
        return this.isReaded;
    }

    public String getPowerCharged() {
        return this.powerCharged;
    }

    public long getPushTime() {
        return this.pushTime;
    }

    public int getPushType() {
        return this.pushType;
    }

    public String getType() {
        return this.type;
    }

    public void setChargeRecordId(String chargeRecordId) {
        this.chargeRecordId = chargeRecordId;
    }

    public void setChargeStatus(String chargeStatus) {
        this.chargeStatus = chargeStatus;
    }

    public void setChargeStatusTitle(String chargeStatusTitle) {
        this.chargeStatusTitle = chargeStatusTitle;
    }

    public void setFeeDelay(String feeDelay) {
        this.feeDelay = feeDelay;
    }

    public void setFeeTotal(String feeTotal) {
        this.feeTotal = feeTotal;
    }

    public void setIsReaded(int isReaded) {
        this.isReaded = isReaded;
    }

    public void setPowerCharged(String powerCharged) {
        this.powerCharged = powerCharged;
    }

    public void setPushTime(long pushTime) {
        this.pushTime = pushTime;
    }

    public void setPushType(int pushType) {
        this.pushType = pushType;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "OrderMsgBean{" +
                "pushTime=" + pushTime +
                ", chargeRecordId='" + chargeRecordId + '\'' +
                ", chargeStatus='" + chargeStatus + '\'' +
                ", feeDelay='" + feeDelay + '\'' +
                ", feeTotal='" + feeTotal + '\'' +
                ", powerCharged='" + powerCharged + '\'' +
                ", pushType=" + pushType +
                ", type='" + type + '\'' +
                ", isReaded=" + isReaded +
                '}';
    }
}
