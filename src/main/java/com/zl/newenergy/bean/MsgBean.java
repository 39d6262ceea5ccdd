/*
 * Holds a decoded page of push messages: an envelope with msg, a DataBeanX with the success flag
 * and message, and a DataBean page of PageListBean rows. Callers go through getData(), check
 * isFlag(), and then read the rows through getData() or through getDataInfo(), which returns the
 * same page as BaseDataInfo. The read mark can be changed in memory through setIsReaded.
 */
package com.zl.newenergy.bean;

import java.util.List;

/**
 * Answer of getMessagePage / getMsgList: one page of push messages (isReaded 1 = read).
 */
public class MsgBean extends BaseBean<MsgBean.DataBeanX> {
    private String code;
    private String msg;
    private long time;
    private DataBeanX data;

    @Override
    public String getMsg() {
        return msg;
    }

    @Override
    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX implements BaseData<DataBeanX.DataBean> {
        private boolean flag;
        private String message;
        private String errorCodeEum;
        private DataBean data;

        @Override
        public boolean isFlag() {
            return flag;
        }

        @Override
        public String getMessage() {
            return message;
        }

        public DataBean getData() {
            return data;
        }

        /**
         * Returns the same object as getData(), widened to BaseDataInfo so that generic paging
         * code can read the rows.
         */
        @Override
        public BaseDataInfo getDataInfo() {
            return data;
        }

        /** One page: its number, whether another follows, and the rows. */
        public static class DataBean implements BaseDataInfo {
            private int pageNo;
            private boolean hasNext;
            private List<PageListBean> pageList;

            public int getPageNo() {
                return pageNo;
            }

            /**
             * False on the last page, so paging stops instead of asking for pageNo + 1.
             */
            public boolean isHasNext() {
                return hasNext;
            }

            @Override
            public List<PageListBean> getPageList() {
                return pageList;
            }

            public static class PageListBean {
                private int id;
                private String imgUrl;
                /**
                 * Boxed, so it stays null when the answer omits it. Writing isReaded == 1 unboxes
                 * the value and throws a NullPointerException on null, while
                 * Integer.valueOf(1).equals(isReaded) gives false.
                 */
                private Integer isReaded;
                private String summary;
                private long toPushTime;

                public int getId() {
                    return id;
                }

                public String getImgUrl() {
                    return imgUrl;
                }

                public Integer getIsReaded() {
                    return isReaded;
                }

                /**
                 * Changes the mark only in memory. For example, setIsReaded(1) after opening a
                 * message lets the list show it as read without reloading the page.
                 */
                public void setIsReaded(Integer isReaded) {
                    this.isReaded = isReaded;
                }

                public String getSummary() {
                    return summary;
                }

                public long getToPushTime() {
                    return toPushTime;
                }
            }
        }
    }
}
