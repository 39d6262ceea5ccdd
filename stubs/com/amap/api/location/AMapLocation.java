/*
 * Stand-in for the AMap location SDK's AMapLocation (com.amap.api.location): a fix (an
 * android.location.Location with the reverse-geocoded address) or a failure (error code other
 * than 0, latitude and longitude 0). Fields that no setting gives are empty.
 */
package com.amap.api.location;

import android.location.Location;
import android.location.LocationManager;

public class AMapLocation extends Location {
    /** Location type of a fix from the satellites. */
    static final int LOCATION_TYPE_GPS = 1;

    private int errorCode;
    private String errorInfo = "";
    private String locationDetail = "";
    private int locationType;
    private String city = "";
    private String address = "";
    private String street = "";

    AMapLocation(String provider) {
        super(provider);
    }

    /**
     * Sets no accuracy or time, so both keep Location's zero defaults, while an SDK fix carries
     * them.
     */
    static AMapLocation fix(double latitude, double longitude, String city, String address, String street) {
        AMapLocation location = new AMapLocation(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.locationType = LOCATION_TYPE_GPS;
        location.city = city;
        location.address = address;
        location.street = street;
        return location;
    }

    static AMapLocation failure(int errorCode, String errorInfo, String detail) {
        AMapLocation location = new AMapLocation("lbs");
        location.errorCode = errorCode;
        location.errorInfo = errorInfo;
        location.locationDetail = detail;
        return location;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public String getLocationDetail() {
        return locationDetail;
    }

    public int getLocationType() {
        return locationType;
    }

    /**
     * Always 0 here, even for a GPS fix, whereas the AMap SDK gives the number of satellites used.
     */
    public int getSatellites() {
        return 0;
    }

    public String getCountry() {
        return "";
    }

    public String getProvince() {
        return "";
    }

    public String getCity() {
        return city;
    }

    public String getCityCode() {
        return "";
    }

    public String getDistrict() {
        return "";
    }

    public String getAdCode() {
        return "";
    }

    public String getAddress() {
        return address;
    }

    public String getStreet() {
        return street;
    }

    public String getPoiName() {
        return "";
    }
}
