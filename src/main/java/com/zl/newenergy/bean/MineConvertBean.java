/*
 * Holds a decoded getPageList answer in three layers: an envelope with msg, a DataBeanX with the
 * success flag and message, and a DataBean page whose rows are PageListBean exchanges. Callers go
 * through getData(), check isFlag(), and then read the rows either through getData() or through
 * getDataInfo(), which returns the same page as BaseDataInfo. Apart from status, row fields are
 * only read after mapping.
 */
package com.zl.newenergy.bean;

import java.util.List;

/**
 * Answer of getPageList: one page of the member's exchanged goods (status 1 = waiting for confirmation).
 */
public class MineConvertBean extends BaseBean<MineConvertBean.DataBeanX> {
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

        /**
         * Typed access to the page. It is null when the answer carried no data, so check it before
         * reading pageNo or the rows.
         */
        public DataBean getData() {
            return data;
        }

        /**
         * Returns the same object as getData(), widened to BaseDataInfo for generic paging code.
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
             * When this is false, the current page is the last one, and no request for pageNo + 1
             * should follow.
             */
            public boolean isHasNext() {
                return hasNext;
            }

            @Override
            public List<PageListBean> getPageList() {
                // May be null if the answer omitted pageList.
                return pageList;
            }

            public static class PageListBean {
                private int id;
                private String giftName;
                private int giftType;
                private String picUrl;
                private long createTime;
                private int status;
                private String rechargeTel;
                private String siteName;

                public int getId() {
                    return id;
                }

                public String getGiftName() {
                    return giftName;
                }

                public int getGiftType() {
                    return giftType;
                }

                public String getPicUrl() {
                    return picUrl;
                }

                public long getCreateTime() {
                    return createTime;
                }

                /**
                 * Holds the row's state as received. Per the class comment, 1 means waiting for
                 * confirmation, so a screen that offers a confirm action tests status == 1.
                 */
                public int getStatus() {
                    return status;
                }

                /**
                 * This is the only setter in the rows. It changes the row in memory only, so a
                 * shown list can reflect a new state without reloading; nothing is sent to the
                 * server by this call.
                 */
                public void setStatus(int status) {
                    this.status = status;
                }

                public String getRechargeTel() {
                    return rechargeTel;
                }

                public String getSiteName() {
                    return siteName;
                }
            }
        }
    }
}
