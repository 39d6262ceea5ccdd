package com.pelmerix.primeunioncharge.model.charge.detail;

/**
 * Same fields and accessors as Port1StatusBean, but a separate type. A change to one does not reach the
 * other.
 */
public class Port2StatusBean {

    /**
     * batteryCharged : 0
     * status : 充电准备中
     * hasParkingLock : false
     */

    private int batteryCharged;
    private String status;
    private boolean hasParkingLock;

    private String time;

    public int getBatteryCharged() {
        return batteryCharged;
    }

    public void setBatteryCharged(int batteryCharged) {
        this.batteryCharged = batteryCharged;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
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
}
