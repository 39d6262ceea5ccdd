/*
 * Mutable model for one charge port, with setters for every field. title, batteryCharged,
 * hasParkingLock, status and time match the port status beans by name, and id and online match
 * DevicelistBean.
 */
package com.pelmerix.primeunioncharge.model.charge.detail;

/**
 * 一个充电枪口（设备的 P1 / P2）
 */
public class ChargePortBean {
    private String title;
    /**
     * An int percentage, so fractions are dropped.
     */
    private int batteryCharged;
    private boolean hasParkingLock;
    /** idle / connected / occupied / disabled / error / stop / stopped / charging */
    private String status;
    private String time;
    /** 设备ID */
    private String id;
    /**
     * A port-level copy of the device's online flag.
     */
    private boolean online;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getBatteryCharged() {
        return batteryCharged;
    }

    public void setBatteryCharged(int batteryCharged) {
        this.batteryCharged = batteryCharged;
    }

    public boolean isHasParkingLock() {
        return hasParkingLock;
    }

    public void setHasParkingLock(boolean hasParkingLock) {
        this.hasParkingLock = hasParkingLock;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isOnline() {
        return online;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }
}
