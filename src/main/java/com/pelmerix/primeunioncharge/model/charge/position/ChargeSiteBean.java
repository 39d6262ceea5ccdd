/*
 * Nearby site with a long id, title, address, double coordinates and distance, open and saved
 * flags, and device stats.
 */
package com.pelmerix.primeunioncharge.model.charge.position;

/**
 * 附近站点
 */
public class ChargeSiteBean {
    /**
     * A long, while other beans hold site ids as strings.
     */
    private long id;
    private String title;
    private String address;
    private double lat;
    private double lng;
    /** 距离（米） */
    private double distance;
    /** 0 未开放，其他为开放 */
    private int shared;
    /** 1 已收藏，0 未收藏 */
    private int favoritesSite;
    private DeviceStatsBean deviceStats;

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getAddress() {
        return address;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public double getDistance() {
        return distance;
    }

    public int getShared() {
        return shared;
    }

    public int getFavoritesSite() {
        return favoritesSite;
    }

    /**
     * The only setter, so the saved flag can change locally, e.g. from 0 to 1, without reloading
     * the site.
     */
    public void setFavoritesSite(int favoritesSite) {
        this.favoritesSite = favoritesSite;
    }

    public DeviceStatsBean getDeviceStats() {
        return deviceStats;
    }
}
