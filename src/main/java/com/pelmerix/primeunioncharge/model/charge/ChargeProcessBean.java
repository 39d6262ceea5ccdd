/*
 * Charging progress model and not a BaseResponse subclass. It has charged energy and times as
 * strings, an int battery percentage and a status string.
 */
package com.pelmerix.primeunioncharge.model.charge;

/**
 * 充电进度
 */
public class ChargeProcessBean {
    /** 已充电量（度） */
    private String powerCharged;
    /**
     * The three times are strings used as given, with no parsing here.
     */
    private String chargeTime;
    private String startTime;
    private String stopTime;
    /** 电量百分比 */
    private int batteryCharged;
    /** charging / ended … */
    private String status;

    public String getPowerCharged() {
        return powerCharged;
    }

    public String getChargeTime() {
        return chargeTime;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getStopTime() {
        return stopTime;
    }

    public int getBatteryCharged() {
        return batteryCharged;
    }

    public String getStatus() {
        return status;
    }
}
