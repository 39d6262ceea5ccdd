/*
 * Holds fourteen int counters for charging equipment, split into fast and slow, with per-state
 * counts (available, busy, disabled, error) and separate totals for chargers and for devices. Each
 * field is written and read only through its own getter and setter, with no logic in between. A
 * counter that is never set stays at 0, so a missing value cannot be told apart from a real zero.
 */
package com.pelmerix.primeunioncharge.model.charge.position;

public class DeviceStatsBean {

    /**
     * Device counts are kept apart from charger counts, and nothing here links slowChargerDevices
     * to slowChargers, so the two can hold different numbers for the same kind.
     */
    private int slowChargerDevices;
    private int disabledFastChargers;
    private int availableFastChargers;
    private int disabledSlowChargerDevices;
    private int availableSlowChargers;
    /**
     * The disabled device counts (fast here, slow above) sit beside the disabled charger counts
     * and are set separately from them.
     */
    private int disabledFastChargerDevices;
    /**
     * The fast total is stored, not summed, and nothing here checks that the available, busy,
     * disabled and error fast counts add up to it; for example, a total of 10 with 4, 3, 2 and 1
     * is accepted, and so would be 10 with 4, 3, 2 and 5.
     */
    private int fastChargers;
    /**
     * The slow total works like fastChargers: the available, busy, disabled and error slow
     * counters are stored apart from this total and are not checked against it.
     */
    private int slowChargers;
    private int busySlowChargers;
    private int busyFastChargers;
    private int disabledSlowChargers;
    private int errorFastChargers;
    private int fastChargerDevices;
    private int errorSlowChargers;

    public int getSlowChargerDevices() {
        return slowChargerDevices;
    }

    public void setSlowChargerDevices(int slowChargerDevices) {
        this.slowChargerDevices = slowChargerDevices;
    }

    public int getDisabledFastChargers() {
        return disabledFastChargers;
    }

    public void setDisabledFastChargers(int disabledFastChargers) {
        this.disabledFastChargers = disabledFastChargers;
    }

    public int getAvailableFastChargers() {
        return availableFastChargers;
    }

    public void setAvailableFastChargers(int availableFastChargers) {
        this.availableFastChargers = availableFastChargers;
    }

    public int getDisabledSlowChargerDevices() {
        return disabledSlowChargerDevices;
    }

    public void setDisabledSlowChargerDevices(int disabledSlowChargerDevices) {
        this.disabledSlowChargerDevices = disabledSlowChargerDevices;
    }

    public int getAvailableSlowChargers() {
        return availableSlowChargers;
    }

    public void setAvailableSlowChargers(int availableSlowChargers) {
        this.availableSlowChargers = availableSlowChargers;
    }

    public int getDisabledFastChargerDevices() {
        return disabledFastChargerDevices;
    }

    public void setDisabledFastChargerDevices(int disabledFastChargerDevices) {
        this.disabledFastChargerDevices = disabledFastChargerDevices;
    }

    public int getFastChargers() {
        return fastChargers;
    }

    public void setFastChargers(int fastChargers) {
        this.fastChargers = fastChargers;
    }

    public int getSlowChargers() {
        return slowChargers;
    }

    public void setSlowChargers(int slowChargers) {
        this.slowChargers = slowChargers;
    }

    public int getBusySlowChargers() {
        return busySlowChargers;
    }

    public void setBusySlowChargers(int busySlowChargers) {
        this.busySlowChargers = busySlowChargers;
    }

    public int getBusyFastChargers() {
        return busyFastChargers;
    }

    public void setBusyFastChargers(int busyFastChargers) {
        this.busyFastChargers = busyFastChargers;
    }

    public int getDisabledSlowChargers() {
        return disabledSlowChargers;
    }

    public void setDisabledSlowChargers(int disabledSlowChargers) {
        this.disabledSlowChargers = disabledSlowChargers;
    }

    public int getErrorFastChargers() {
        return errorFastChargers;
    }

    public void setErrorFastChargers(int errorFastChargers) {
        this.errorFastChargers = errorFastChargers;
    }

    public int getFastChargerDevices() {
        return fastChargerDevices;
    }

    public void setFastChargerDevices(int fastChargerDevices) {
        this.fastChargerDevices = fastChargerDevices;
    }

    public int getErrorSlowChargers() {
        return errorSlowChargers;

    }

    public void setErrorSlowChargers(int errorSlowChargers) {
        this.errorSlowChargers = errorSlowChargers;
    }
}
