/*
 * Describes one fee policy as an id, a default flag, a device type string and a list of
 * TimedPriceBean time-based prices. Because it is Serializable, serializing it also needs the list
 * and its elements to be serializable.
 */
package com.pelmerix.primeunioncharge.model.charge.position;

import com.google.gson.annotations.SerializedName;
import com.pelmerix.primeunioncharge.model.charge.detail.TimedPriceBean;

import java.io.Serializable;
import java.util.List;

public class FeePoliciesBean implements Serializable {

    /**
     * The JSON key default is a Java keyword, so Gson maps it onto defaultX; the field can be
     * renamed, but this annotation must stay.
     */
    @SerializedName("default")
    private boolean defaultX;
    private long id;
    private String forDeviceType;
    private List<TimedPriceBean> timedPrice;

    public boolean isDefaultX() {
        return defaultX;
    }

    public void setDefaultX(boolean defaultX) {
        this.defaultX = defaultX;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getForDeviceType() {
        return forDeviceType;
    }

    public void setForDeviceType(String forDeviceType) {
        this.forDeviceType = forDeviceType;
    }

    public List<TimedPriceBean> getTimedPrice() {
        return timedPrice;
    }

    public void setTimedPrice(List<TimedPriceBean> timedPrice) {
        this.timedPrice = timedPrice;
    }

}
