/*
 * Turns a stored push message into a top row of a two-level expandable list. The constructor
 * copies each of the ten fields of an OrderMsgBean, and the inherited AbstractExpandableItem holds
 * OrderSecondBean children beneath it. getLevel and getItemType both return 0, which places the
 * row at the outermost level and matches FIRST_TYPE, so a multi-type adapter can tell it apart
 * from OrderSecondBean rows, which report 1. The copy is taken once, so later changes to the
 * source OrderMsgBean do not reach this object, and changes here do not reach the source.
 */
package com.zl.newenergy.bean;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 推送消息一级列表项
 */

public class OrderFirstBean extends AbstractExpandableItem<OrderSecondBean> implements MultiItemEntity {

    /**
     * Item type code for this row kind. getItemType returns the literal 0 rather than this
     * constant, so the two must be changed together.
     */
    public static final int FIRST_TYPE = 0;


    /**
     * Copied from OrderMsgBean, where OrderMsgBeanDao uses pushTime as the table's primary key, so
     * it also identifies which stored message this row came from.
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
     * Reads every getter of orderMsgBean, so a null argument throws NullPointerException on the
     * first line. String fields share the source's references, but strings are immutable and the
     * setters here only reassign this object's fields.
     */
    public OrderFirstBean(OrderMsgBean orderMsgBean) {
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
     * Level 0 marks the outermost level of the expandable hierarchy, the parent of the
     * OrderSecondBean children.
     */
    @Override
    public int getLevel() {
        return 0;
    }

    @Override
    public int getItemType() {
        return 0;
    }
}
