/*
 * Holds fourteen int counters, split between fast and slow chargers. Each counter sits behind a
 * getter and setter that store and return the value unchanged. The counters are independent: no
 * method totals or cross-checks them, so a caller that needs a sum must compute it. The sample
 * block lists example values for all fourteen.
 */
package com.pelmerix.primeunioncharge.model.charge.detail;

public class DeviceStatsBean {

    /**
     * slowChargerDevices : 0
     * disabledFastChargers : 0
     * availableFastChargers : 2
     * disabledSlowChargerDevices : 0
     * availableSlowChargers : 1
     * disabledFastChargerDevices : 0
     * fastChargers : 2
     * slowChargers : 2
     * busySlowChargers : 0
     * busyFastChargers : 0
     * disabledSlowChargers : 0
     * errorFastChargers : 0
     * fastChargerDevices : 2
     * errorSlowChargers : 0
     */

    private int slowChargerDevices;
    /**
     * The Chargers counts and the ChargerDevices counts are separate figures, so one cannot stand
     * in for the other. In the sample, slowChargerDevices is 0 while slowChargers is 2.
     */
    private int disabledFastChargers;
    /**
     * In the sample the fast counts add up: availableFastChargers 2 plus busy 0, disabled 0 and
     * error 0 gives fastChargers 2.
     */
    private int availableFastChargers;
    private int disabledSlowChargerDevices;
    /**
     * No code here ties the parts to the total. In the sample, availableSlowChargers 1 with busy,
     * disabled and error all 0 stands beside slowChargers 2, so a total cannot be rebuilt from the
     * parts.
     */
    private int availableSlowChargers;
    private int disabledFastChargerDevices;
    /**
     * Ints default to 0, so a counter that was never set reads the same as a real zero.
     */
    private int fastChargers;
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

    /**
     * Each setter accepts any int, including negatives, and enforces no range.
     */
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
