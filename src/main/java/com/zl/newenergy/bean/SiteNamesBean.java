/*
 * Holds a response whose payload is a plain list of site records rather than a page. The outer
 * object wraps a DataBeanX holding a flag, a message and the list. Each DataBean carries an
 * address, region codes, status ints, coordinates as text and a name. DataBeanX implements
 * BaseData, but its getDataInfo yields nothing, so code that reads pages through BaseData gets no
 * page from this type, and the list must be read through getData.
 */
package com.zl.newenergy.bean;

import java.util.List;

public class SiteNamesBean extends BaseBean<SiteNamesBean.DataBeanX>{

    private String code;
    private DataBeanX data;
    private String msg;
    /**
     * An int, so it holds values only up to 2147483647, unlike the long time field in SiteBean.
     */
    private int time;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public int getTime() {
        return time;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setTime(int time) {
        this.time = time;
    }

    /**
     * Returns the stored DataBeanX or null; check before calling into it.
     */
    public DataBeanX getData() {
        return data;
    }

    /**
     * Uses BaseData as a raw type, without a type argument.
     */
    public static class DataBeanX implements BaseData{

        /**
         * The whole result as one list with no paging counters; it is null until setData is
         * called.
         */
        private List<DataBean> data;
        private boolean flag;
        private String message;

        public List<DataBean> getData() {
            return data;
        }

        public boolean isFlag() {
            return flag;
        }

        public String getMessage() {
            return message;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public void setFlag(boolean flag) {
            this.flag = flag;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        /**
         * Always returns null, whatever data holds, because this type has no BaseDataInfo object;
         * callers must handle null before using the result.
         */
        public BaseDataInfo getDataInfo() {
            return null;
        }

        /**
         * Has the same site fields as SiteBean's PageListBean up to province, but no statistics,
         * fee lists or vo fields; the two are separate classes, so one cannot stand in for the
         * other.
         */
        public static class DataBean {

            private String address;
            private String businessCode;
            private int city;
            private long createTime;
            private int district;
            private int exchangeStatus;
            private int id;
            /**
             * Int flags kept as sent, with no range check.
             */
            private int isEnabled;
            private int isOpen;
            private int isShare;
            private String label;
            /**
             * Coordinates are Strings; parsing them to numbers is left to the caller and fails on
             * non-numeric text.
             */
            private String lat;
            private String lng;
            private String name;
            private int province;

            public String getAddress() {
                return address;
            }

            public String getBusinessCode() {
                return businessCode;
            }

            public int getCity() {
                return city;
            }

            public long getCreateTime() {
                return createTime;
            }

            public int getDistrict() {
                return district;
            }

            public int getExchangeStatus() {
                return exchangeStatus;
            }

            public int getId() {
                return id;
            }

            public int getIsEnabled() {
                return isEnabled;
            }

            public int getIsOpen() {
                return isOpen;
            }

            public int getIsShare() {
                return isShare;
            }

            public String getLabel() {
                return label;
            }

            public String getLat() {
                return lat;
            }

            public String getLng() {
                return lng;
            }

            public String getName() {
                return name;
            }

            public int getProvince() {
                return province;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public void setBusinessCode(String businessCode) {
                this.businessCode = businessCode;
            }

            public void setCity(int city) {
                this.city = city;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public void setDistrict(int district) {
                this.district = district;
            }

            public void setExchangeStatus(int exchangeStatus) {
                this.exchangeStatus = exchangeStatus;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setIsEnabled(int isEnabled) {
                this.isEnabled = isEnabled;
            }

            public void setIsOpen(int isOpen) {
                this.isOpen = isOpen;
            }

            public void setIsShare(int isShare) {
                this.isShare = isShare;
            }

            public void setLabel(String label) {
                this.label = label;
            }

            public void setLat(String lat) {
                this.lat = lat;
            }

            public void setLng(String lng) {
                this.lng = lng;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setProvince(int province) {
                this.province = province;
            }
        }
    }
}
