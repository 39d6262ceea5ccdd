/*
 * Holds one fee policy: an id, the device type it applies to, a default flag and a list of timed
 * price entries, all read back through getters that contain no logic.
 */
package com.pelmerix.primeunioncharge.model.charge.detail;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FeePoliciesBean {

    /**
     * forDeviceType : 4
     * timedPrice : [{"name":"平时","feePower":"1.2","feeService":"0.08","fullPrice":"1.28","periods":[{"end":"6:59","start":"0:00"},{"end":"24:00","start":"19:00"}]},{"name":"高峰","feePower":"1.7","feeService":"0.08","fullPrice":"1.78","periods":[{"end":"11:59","start":"9:00"},{"end":"23:59","start":"17:00"}]},{"name":"尖峰","feePower":"1.9","feeService":"0.08","fullPrice":"1.98","periods":[{"end":"15:59","start":"13:00"}]}]
     * default : true
     */

    @SerializedName("default")
    private boolean defaultX;
    /**
     * A long that does not appear in the sample, so it reads 0 until it is set.
     */
    private long id;
    /**
     * A String even though the sample shows 4 unquoted; Gson reads a bare number into a String
     * field as its text, for example "4".
     */
    private String forDeviceType;
    private List<TimedPriceBean> timedPrice;

    /**
     * Getter for the JSON key default, which is a Java keyword and so is mapped onto defaultX by
     * the annotation.
     */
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

    /**
     * Returns the stored list itself, not a copy, so changes made through it alter this bean; it
     * is null until it is set.
     */
    public List<TimedPriceBean> getTimedPrice() {
        return timedPrice;
    }

    public void setTimedPrice(List<TimedPriceBean> timedPrice) {
        this.timedPrice = timedPrice;
    }

}
