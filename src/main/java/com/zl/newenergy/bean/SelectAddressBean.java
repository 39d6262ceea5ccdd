/*
 * Holds one selectable address (title, provinceName, cityName, adName, snippet, a LatLonPoint
 * coordinate and a show flag) and makes it Parcelable so it can be passed between Android
 * components. writeToParcel and the Parcel constructor must keep the same field order and types.
 * The six-argument constructor leaves the coordinate null until setLatLonPoint is called.
 */
package com.zl.newenergy.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.services.core.LatLonPoint;

public class SelectAddressBean implements Parcelable {

    private String title;
    private String provinceName;
    private String cityName;
    private String adName;
    private String snippet;
    private LatLonPoint mLatLonPoint;//经纬度
    private boolean show;

    public String getAdName() {
        return adName;
    }

    public String getCityName() {
        return cityName;
    }

    public LatLonPoint getLatLonPoint() {
        return mLatLonPoint;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getSnippet() {
        return snippet;
    }

    public String getTitle() {
        return title;
    }

    public boolean isShow() {
        return show;
    }

    public void setAdName(String adName) {
        this.adName = adName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setLatLonPoint(LatLonPoint mLatLonPoint) {
        this.mLatLonPoint = mLatLonPoint;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    public void setSnippet(String snippet) {
        this.snippet = snippet;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Sets every field except mLatLonPoint, which stays null until setLatLonPoint is called;
     * writeParcelable then records a null and the Parcel constructor reads it back as null.
     */
    public SelectAddressBean(String title, String provinceName, String cityName, String adName, String snippet, boolean show) {
        this.title = title;
        this.provinceName = provinceName;
        this.cityName = cityName;
        this.adName = adName;
        this.snippet = snippet;
        this.show = show;
    }


    public SelectAddressBean() {
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.provinceName);
        dest.writeString(this.cityName);
        dest.writeString(this.adName);
        dest.writeString(this.snippet);
        // The coordinate is written as a nested Parcelable with the same flags, so LatLonPoint
        // must itself be Parcelable; the read side passes LatLonPoint's class loader so the nested
        // object can be rebuilt.
        dest.writeParcelable(this.mLatLonPoint, flags);
        // The show flag is stored as one byte: true becomes 1 and false becomes 0, and the
        // constructor treats any nonzero byte as true.
        dest.writeByte(this.show ? (byte) 1 : (byte) 0);
    }

    protected SelectAddressBean(Parcel in) {
        this.title = in.readString();
        this.provinceName = in.readString();
        this.cityName = in.readString();
        this.adName = in.readString();
        this.snippet = in.readString();
        this.mLatLonPoint = in.readParcelable(LatLonPoint.class.getClassLoader());
        this.show = in.readByte() != 0;
    }

    public static final Parcelable.Creator<SelectAddressBean> CREATOR = new Parcelable.Creator<SelectAddressBean>() {
        @Override
        public SelectAddressBean createFromParcel(Parcel source) {
            return new SelectAddressBean(source);
        }

        @Override
        public SelectAddressBean[] newArray(int size) {
            return new SelectAddressBean[size];
        }
    };
}
