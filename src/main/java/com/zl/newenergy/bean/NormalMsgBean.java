/*
 * Holds a decoded getNoticePage answer: an envelope with msg, a DataBeanX with the success flag
 * and message, and a DataBean page of PageListBean notices. Callers go through getData(), check
 * isFlag(), and then read the rows through getData() or through getDataInfo(), which returns the
 * same page as BaseDataInfo. Unlike the push message rows, these rows have no setter, so the read
 * mark cannot be changed locally.
 */
package com.zl.newenergy.bean;

import java.util.List;

/**
 * Answer of getNoticePage: one page of notices (isReaded 1 = read).
 */
public class NormalMsgBean extends BaseBean<NormalMsgBean.DataBeanX> {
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
         * Typed access to the page. It is null when the answer carried no data.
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
             * False on the last page, so paging stops there.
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
                private String title;
                private String summary;
                /**
                 * The full text of the notice. It is kept beside summary, so a list can show the
                 * short form and a detail view can show this one.
                 */
                private String detail;
                /**
                 * Boxed and possibly null when omitted. Compare it with equals rather than ==,
                 * because unboxing a null value with == 1 throws a NullPointerException.
                 */
                private Integer isReaded;
                private long createTime;
                private long toPushTime;

                public int getId() {
                    return id;
                }

                public String getTitle() {
                    return title;
                }

                public String getSummary() {
                    return summary;
                }

                public String getDetail() {
                    return detail;
                }

                public Integer getIsReaded() {
                    return isReaded;
                }

                public long getCreateTime() {
                    return createTime;
                }

                public long getToPushTime() {
                    return toPushTime;
                }
            }
        }
    }
}
