/*
 * Counts charging points for one site, split into fast and slow and, for chargers, by status:
 * available, busy, disabled and error. Four counters work per device rather than per charger:
 * total fast and slow devices, and disabled fast and slow devices. Every field is an int with a
 * plain getter and setter, and none is derived from another. The totals and their parts therefore
 * agree only if whoever fills them makes them agree.
 */
package com.pelmerix.primeunioncharge.model;

public class DeviceStats {
    /**
     * This is a device-level counter, like disabledSlowChargerDevices, disabledFastChargerDevices
     * and fastChargerDevices. All fourteen counters start at 0, so a count that was never set
     * cannot be told apart from a real zero.
     */
    private int slowChargerDevices;
    private int disabledFastChargers;
    private int availableFastChargers;
    private int disabledSlowChargerDevices;
    private int availableSlowChargers;
    private int disabledFastChargerDevices;
    /**
     * The fast-charger total is stored, not summed. With 4 available, 3 busy, 2 disabled and 1
     * error it reads 10 only if it was set to 10. A free count must come from
     * availableFastChargers, not from this total minus the rest.
     */
    private int fastChargers;
    /**
     * Likewise, the slow total is set independently of availableSlowChargers, busySlowChargers,
     * disabledSlowChargers and errorSlowChargers.
     */
    private int slowChargers;
    private int busySlowChargers;
    private int busyFastChargers;
    private int disabledSlowChargers;
    private int errorFastChargers;
    private int fastChargerDevices;
    /**
     * The error counters are separate from the disabled ones. Each status is its own field, and no
     * status is inferred from another.
     */
    private int errorSlowChargers;

    public int getSlowChargerDevices() {
        return slowChargerDevices;
    }

    public int getDisabledFastChargers() {
        return disabledFastChargers;
    }

    public int getAvailableFastChargers() {
        return availableFastChargers;
    }

    public int getDisabledSlowChargerDevices() {
        return disabledSlowChargerDevices;
    }

    public int getAvailableSlowChargers() {
        return availableSlowChargers;
    }

    public int getDisabledFastChargerDevices() {
        return disabledFastChargerDevices;
    }

    public int getFastChargers() {
        return fastChargers;
    }

    public int getSlowChargers() {
        return slowChargers;
    }

    public int getBusySlowChargers() {
        return busySlowChargers;
    }

    public int getBusyFastChargers() {
        return busyFastChargers;
    }

    public int getDisabledSlowChargers() {
        return disabledSlowChargers;
    }

    public int getErrorFastChargers() {
        return errorFastChargers;
    }

    public int getFastChargerDevices() {
        return fastChargerDevices;
    }

    public int getErrorSlowChargers() {
        return errorSlowChargers;
    }

    public void setSlowChargerDevices(int slowChargerDevices) {
        this.slowChargerDevices = slowChargerDevices;
    }

    public void setDisabledFastChargers(int disabledFastChargers) {
        this.disabledFastChargers = disabledFastChargers;
    }

    public void setAvailableFastChargers(int availableFastChargers) {
        this.availableFastChargers = availableFastChargers;
    }

    public void setDisabledSlowChargerDevices(int disabledSlowChargerDevices) {
        this.disabledSlowChargerDevices = disabledSlowChargerDevices;
    }

    public void setAvailableSlowChargers(int availableSlowChargers) {
        this.availableSlowChargers = availableSlowChargers;
    }

    public void setDisabledFastChargerDevices(int disabledFastChargerDevices) {
        this.disabledFastChargerDevices = disabledFastChargerDevices;
    }

    public void setFastChargers(int fastChargers) {
        this.fastChargers = fastChargers;
    }

    public void setSlowChargers(int slowChargers) {
        this.slowChargers = slowChargers;
    }

    public void setBusySlowChargers(int busySlowChargers) {
        this.busySlowChargers = busySlowChargers;
    }

    public void setBusyFastChargers(int busyFastChargers) {
        this.busyFastChargers = busyFastChargers;
    }

    public void setDisabledSlowChargers(int disabledSlowChargers) {
        this.disabledSlowChargers = disabledSlowChargers;
    }

    public void setErrorFastChargers(int errorFastChargers) {
        this.errorFastChargers = errorFastChargers;
    }

    public void setFastChargerDevices(int fastChargerDevices) {
        this.fastChargerDevices = fastChargerDevices;
    }

    public void setErrorSlowChargers(int errorSlowChargers) {
        this.errorSlowChargers = errorSlowChargers;
    }
}
