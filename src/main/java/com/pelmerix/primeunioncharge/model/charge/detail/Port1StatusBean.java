/*
 * Holds one port's state: a battery figure, a status text, a parking-lock flag and a time string,
 * each behind an unchecked getter and setter.
 */
package com.pelmerix.primeunioncharge.model.charge.detail;

public class Port1StatusBean {

    /**
     * batteryCharged : 0
     * status : 充电准备中
     * hasParkingLock : false
     */

    private int batteryCharged;
    private String status;
    private boolean hasParkingLock;

    /**
     * Not part of the sample above, and it stays null until setTime is called.
     */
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

    /**
     * Named isHasParkingLock because the boolean field is hasParkingLock and boolean getters take
     * the is prefix.
     */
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
