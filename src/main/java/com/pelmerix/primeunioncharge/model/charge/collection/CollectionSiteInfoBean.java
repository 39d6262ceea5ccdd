/*
 * Holds one site record with two identifiers, a user id, a name and an address, each stored and
 * returned unchanged by plain getters and setters.
 */
package com.pelmerix.primeunioncharge.model.charge.collection;

public class CollectionSiteInfoBean {

    /**
     * A numeric id kept apart from the text siteId, and neither is derived from the other.
     */
    private int id;
    private String siteId;
    /**
     * An int, so it reads 0 when it was never set, never null.
     */
    private int userId;
    private String siteName;
    private String siteAddress;

    public int getId() {
        return id;
    }

    public String getSiteId() {
        return siteId;
    }

    public int getUserId() {
        return userId;
    }

    public String getSiteName() {
        return siteName;
    }

    public String getSiteAddress() {
        return siteAddress;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setSiteId(String siteId) {
        this.siteId = siteId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setSiteName(String siteName) {
        this.siteName = siteName;
    }

    public void setSiteAddress(String siteAddress) {
        this.siteAddress = siteAddress;
    }
}
