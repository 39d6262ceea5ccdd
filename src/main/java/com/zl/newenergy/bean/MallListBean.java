/*
 * Holds a decoded mallList answer in three layers: an envelope with msg, a DataBeanX with the
 * success flag and message, and a DataBean page whose rows are PageListBean goods. Callers go
 * through getData(), check isFlag(), and then read the page either through getData() or, typed as
 * BaseDataInfo, through getDataInfo(). Both return the same object. No field has a setter, so only
 * a reflective JSON mapper fills them.
 */
package com.zl.newenergy.bean;

import java.util.List;

/**
 * Answer of mallList: one page of the points mall's goods (giftType 0 = collected at a site, 1 = phone top-up).
 */
public class MallListBean extends BaseBean<MallListBean.DataBeanX> {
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
         * Returns the page with its own type, so a caller can reach pageNo, hasNext and the typed
         * rows. It is null when the answer carried no data, for example on a failed request.
         */
        public DataBean getData() {
            return data;
        }

        /**
         * Returns the same object as getData(), widened to BaseDataInfo so that generic paging
         * code can call getPageList without knowing this class.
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
             * Paging code uses this to decide whether to ask for pageNo + 1. For example, pageNo 2
             * with hasNext false means the list ends at page 2.
             */
            public boolean isHasNext() {
                return hasNext;
            }

            @Override
            public List<PageListBean> getPageList() {
                // May be null when the answer had no pageList, so check before iterating or adding
                // the rows to a list.
                return pageList;
            }

            public static class PageListBean {
                private int id;
                private String giftName;
                private int giftType;
                private int giftQuantity;
                private int integralValue;
                private String picUrl;

                public int getId() {
                    return id;
                }

                public String getGiftName() {
                    return giftName;
                }

                public int getGiftType() {
                    // Compared as a plain int, so a value other than 0 or 1 reaches the caller
                    // unchanged and needs its own branch.
                    return giftType;
                }

                public int getGiftQuantity() {
                    return giftQuantity;
                }

                public int getIntegralValue() {
                    return integralValue;
                }

                public String getPicUrl() {
                    return picUrl;
                }
            }
        }
    }
}
