/*
 * Models a response carrying a list of icon entries: the outer object holds code, msg, time and a
 * DataBeanX, which holds a flag and a list of DataBean rows. Unlike RechargeListBean and RoomBean
 * it extends and implements no base type, so code written against BaseBean or BaseData cannot
 * accept it. Every getter returns the stored field directly and every setter overwrites it without
 * checks.
 */
package com.zl.newenergy.bean;

import java.util.List;

public class ServiceBean {

    private String code;
    private String msg;
    private int time;
    private DataBeanX data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    public static class DataBeanX {

        private boolean flag;
        /**
         * Stored and returned by reference; null until setData runs, so callers must check before
         * iterating.
         */
        private List<DataBean> data;

        public boolean isFlag() {
            return flag;
        }

        public void setFlag(boolean flag) {
            this.flag = flag;
        }

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * One row: three icon strings (iconDescribe, iconLink, iconUrl), a long createTime and
         * four int values (id, phoneType, status, type) kept as plain numbers with no range check.
         */
        public static class DataBean {

            /**
             * A long, so values beyond the int maximum of 2,147,483,647 fit.
             */
            private long createTime;
            private String iconDescribe;
            private String iconLink;
            private String iconUrl;
            private int id;
            private int phoneType;
            private int status;
            private int type;

            public long getCreateTime() {
                return createTime;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public String getIconDescribe() {
                return iconDescribe;
            }

            public void setIconDescribe(String iconDescribe) {
                this.iconDescribe = iconDescribe;
            }

            public String getIconLink() {
                return iconLink;
            }

            public void setIconLink(String iconLink) {
                this.iconLink = iconLink;
            }

            public String getIconUrl() {
                return iconUrl;
            }

            public void setIconUrl(String iconUrl) {
                this.iconUrl = iconUrl;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getPhoneType() {
                return phoneType;
            }

            public void setPhoneType(int phoneType) {
                this.phoneType = phoneType;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }
        }
    }
}
