/*
 * Site detail model with title, address, coordinates as strings, an int shared flag, devices, fee
 * policies and image URLs.
 */
package com.pelmerix.primeunioncharge.model.charge.detail;

import java.util.List;

/**
 * 站点详情
 */
public class ResultBean {
    private String title;
    private String address;
    /**
     * lat and lng are strings here, while ChargeSiteBean keeps them as doubles, so parse them
     * before doing maths.
     */
    private String lat;
    private String lng;
    private int shared;
    private List<DevicelistBean> devicelist;
    private List<FeePoliciesBean> feePolicies;
    private List<String> images;

    public String getTitle() {
        return title;
    }

    public String getAddress() {
        return address;
    }

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }

    public int getShared() {
        return shared;
    }

    public List<DevicelistBean> getDevicelist() {
        return devicelist;
    }

    public List<FeePoliciesBean> getFeePolicies() {
        return feePolicies;
    }

    public List<String> getImages() {
        return images;
    }
}
