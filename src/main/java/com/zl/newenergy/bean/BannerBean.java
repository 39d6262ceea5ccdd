/*
 * Models a banner-list response: an envelope with code, msg and time holding DataBeanX, whose flag
 * and list of DataBean describe each banner's text, link, image URL, status and phone type. It
 * extends and implements no base type, so BaseBean-based handling does not apply to it.
 */
package com.zl.newenergy.bean;

import java.util.List;

public class BannerBean {

        /**
         * The data field and its getter sit above the other envelope fields but belong to the same
         * outer object.
         */
        private DataBeanX data;

        public DataBeanX getData(){
            return data;

        }

    private String code;
    private String msg;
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
     * Wraps the banner list with a success flag; the list is null when absent, so callers check it
     * before iterating.
     */
    public static class DataBeanX {

        private List<DataBean> data;
        private boolean flag;

        public List<DataBean> getData() {
            return data;
        }

        public boolean isFlag() {
            return flag;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public void setFlag(boolean flag) {
            this.flag = flag;
        }

        /**
         * One banner entry; status and phoneType are raw ints with no meaning decoded here.
         */
        public static class DataBean {

            private String bannerDescribe;
            private String bannerLink;
            private String bannerUrl;
            private long createTime;
            private int id;
            private int phoneType;
            private int status;

            public String getBannerDescribe() {
                return bannerDescribe;
            }

            public String getBannerLink() {
                return bannerLink;
            }

            public String getBannerUrl() {
                return bannerUrl;
            }

            public long getCreateTime() {
                return createTime;
            }

            public int getId() {
                return id;
            }

            public int getPhoneType() {
                return phoneType;
            }

            public int getStatus() {
                return status;
            }

            public void setBannerDescribe(String bannerDescribe) {
                this.bannerDescribe = bannerDescribe;
            }

            public void setBannerLink(String bannerLink) {
                this.bannerLink = bannerLink;
            }

            public void setBannerUrl(String bannerUrl) {
                this.bannerUrl = bannerUrl;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setPhoneType(int phoneType) {
                this.phoneType = phoneType;
            }

            public void setStatus(int status) {
                this.status = status;
            }
        }
    }
}
