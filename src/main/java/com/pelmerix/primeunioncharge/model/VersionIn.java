/*
 * Holds version-update information as plain fields with no checks: an update flag, the version
 * text, a link and a description.
 */
package com.pelmerix.primeunioncharge.model;

public class VersionIn {

    /**
     * Stored as an int with no range check, so values beyond the two the comment names pass
     * through unchanged; an unset value reads 0.
     */
    private int appUpdateFlag;//0为值不更新，1为值更新

    private String appVersion;

    private String appVersionLink;

    private String appVersionDescribe;

    public int getAppUpdateFlag() {
        return appUpdateFlag;
    }

    public void setAppUpdateFlag(int appUpdateFlag) {
        this.appUpdateFlag = appUpdateFlag;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public String getAppVersionLink() {
        return appVersionLink;
    }

    public void setAppVersionLink(String appVersionLink) {
        this.appVersionLink = appVersionLink;
    }

    public String getAppVersionDescribe() {
        return appVersionDescribe;
    }

    public void setAppVersionDescribe(String appVersionDescribe) {
        this.appVersionDescribe = appVersionDescribe;
    }
}
