/*
 * Parcelable model of the ad response: a code, a message, a timestamp and a list of DataBean
 * entries. Each class writes its fields to a Parcel, and its CREATOR reads them back in the same
 * order. For the list, writeTypedList and createTypedArrayList hand each entry to DataBean's own
 * writeToParcel and CREATOR.
 */
package com.zl.newenergy.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Answer of getAdList / getAd: {code, msg, time, data: [{imgUrl, linkUrl, showTime}]}, showTime in
 * seconds. Parcelable, as the splash screen hands it to the ad screen.
 */
public class ADBean implements Parcelable {
    private String code;
    private String msg;
    private long time;
    private List<DataBean> data;

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Parcelable {
        private String imgUrl;
        private String linkUrl;
        private int showTime;

        public String getImgUrl() {
            return imgUrl;
        }

        public String getLinkUrl() {
            return linkUrl;
        }

        public int getShowTime() {
            return showTime;
        }

        @Override
        public int describeContents() {
            // No file descriptors are written, so the flags are 0.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // This order must match createFromParcel below. If the two differ, strings are read
            // into the wrong fields, or an int is read from string data.
            dest.writeString(imgUrl);
            dest.writeString(linkUrl);
            dest.writeInt(showTime);
        }

        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel in) {
                // Created with the default constructor and filled field by field, since the class
                // has no setters.
                DataBean bean = new DataBean();
                bean.imgUrl = in.readString();
                bean.linkUrl = in.readString();
                bean.showTime = in.readInt();
                return bean;
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(code);
        dest.writeString(msg);
        dest.writeLong(time);
        // writeTypedList writes the list size, or -1 for a null list. createTypedArrayList returns
        // null for -1, so a null data list stays null after the round trip.
        dest.writeTypedList(data);
    }

    public static final Creator<ADBean> CREATOR = new Creator<ADBean>() {
        @Override
        public ADBean createFromParcel(Parcel in) {
            ADBean bean = new ADBean();
            bean.code = in.readString();
            bean.msg = in.readString();
            bean.time = in.readLong();
            // Gives a new ArrayList built through DataBean.CREATOR, one entry per written element.
            bean.data = in.createTypedArrayList(DataBean.CREATOR);
            return bean;
        }

        @Override
        public ADBean[] newArray(int size) {
            return new ADBean[size];
        }
    };
}
