/*
 * Turns a stored push message into a child row of the two-level expandable message list, placed
 * under an OrderFirstBean through that class's generic parameter. The constructor copies all ten
 * fields of an OrderMsgBean once, so later changes on either side stay separate. getItemType
 * returns SECOND_TYPE, which is 1, so a multi-type adapter can choose a different layout than for
 * parent rows, which report 0. It does not extend the expandable base class and holds no children
 * of its own.
 */
package com.zl.newenergy.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 推送消息二级列表项
 */

public class OrderSecondBean implements MultiItemEntity {
      
    /**
     * Must differ from OrderFirstBean.FIRST_TYPE, which is 0, because a multi-type adapter picks
     * the row layout by this number.
     */
    public static final int SECOND_TYPE = 1;
    

    /**
     * Primary key of the source message in OrderMsgBeanDao, so it identifies which stored row this
     * child was built from.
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
     * A null orderMsgBean throws NullPointerException at the first read. Values are copied field
     * by field, and no reference to the source object is kept.
     */
    public OrderSecondBean(OrderMsgBean orderMsgBean) {
        pushTime=orderMsgBean.getPushTime();
        chargeRecordId=orderMsgBean.getChargeRecordId();
        chargeStatus=orderMsgBean.getChargeStatus();
        feeDelay=orderMsgBean.getFeeDelay();
        feeTotal=orderMsgBean.getFeeTotal();
        powerCharged=orderMsgBean.getPowerCharged();
        pushType=orderMsgBean.getPushType();
        type=orderMsgBean.getType();
        isReaded=orderMsgBean.getIsReaded();
        chargeStatusTitle=orderMsgBean.getChargeStatusTitle();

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

    /**
     * Returns the constant rather than a literal, so changing SECOND_TYPE also changes the
     * reported type.
     */
    @Override
    public int getItemType() {
        return SECOND_TYPE;
    }
}
