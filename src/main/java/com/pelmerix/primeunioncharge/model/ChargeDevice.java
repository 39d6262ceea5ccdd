/*
 * Describes one charging site: location text, coordinates, a distance, shared, enabled and open
 * flags, and a nested DeviceStats holding charger counts. All members are direct field accessors.
 * Nothing here computes the distance from lat and lng or keeps the flags consistent with each
 * other.
 */
package com.pelmerix.primeunioncharge.model;

public class ChargeDevice {
    private String address;

    public boolean isShared() {
        return shared;
    }

    public String getAddress() {
        return address;
    }

    public long getDistance() {
        return distance;
    }

    public double getLng() {
        return lng;
    }

    public String getCity() {
        return city;
    }

    public DeviceStats getDeviceStats() {
        return deviceStats;
    }

    public String getTitle() {
        return title;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public String getProvince() {
        return province;
    }

    public String getDistrict() {
        return district;
    }

    public String getId() {
        return id;
    }

    public boolean isOpen() {
        return open;
    }

    public double getLat() {
        return lat;
    }

    public void setShared(boolean shared) {
        this.shared = shared;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setDistance(long distance) {
        this.distance = distance;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setDeviceStats(DeviceStats deviceStats) {
        this.deviceStats = deviceStats;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    /**
     * Boolean flags default to false, so an unset site reads as not shared, not enabled and not
     * open.
     */
    private boolean shared;
    /**
     * Stored as a long, so any fractional part is lost before it reaches this object. Its unit is
     * whatever the setter's caller supplies.
     */
    private long distance;
    private double lng;
    private String city;
    /**
     * Null until setDeviceStats is called, so reading counts through getDeviceStats() needs a null
     * check first.
     */
    private DeviceStats deviceStats;
    private String title;
    private boolean enabled;
    private String province;
    private String district;
    private String id;
    private boolean open;
    /**
     * lat and lng default to 0.0, so an unset site sits at coordinates 0,0 rather than being
     * marked as missing.
     */
    private double lat;
}
