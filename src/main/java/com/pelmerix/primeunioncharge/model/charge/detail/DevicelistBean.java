/*
 * One device of a site, with id, title, type, online flag and the per-port status under
 * detailedStatus.
 */
package com.pelmerix.primeunioncharge.model.charge.detail;

import com.google.gson.annotations.SerializedName;

/**
 * 站点的一台设备：类型 fastCharger / slowCharger，两个枪口（JSON 键 "1"、"2"）的状态
 */
public class DevicelistBean {
    private String id;
    private String title;
    private String type;
    private boolean online;
    private DetailedStatusBean detailedStatus;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public boolean isOnline() {
        return online;
    }

    public DetailedStatusBean getDetailedStatus() {
        return detailedStatus;
    }

    /**
     * Non-static inner class. Its two fields use different types for port 1 and port 2.
     */
    public class DetailedStatusBean {
        @SerializedName("1")
        private Port1StatusBean _$1;
        @SerializedName("2")
        private Port2StatusBean _$2;

        public Port1StatusBean get_$1() {
            return _$1;
        }

        public Port2StatusBean get_$2() {
            return _$2;
        }
    }
}
