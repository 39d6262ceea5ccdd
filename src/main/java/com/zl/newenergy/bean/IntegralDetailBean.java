/*
 * Maps one page of the member's points history. DataBeanX carries flag and message, and its
 * DataBean serves as both the payload and the page. getData() and getDataInfo() return the same
 * object, so paging code that uses BaseDataInfo and the screen that reads rows see the same rows.
 */
package com.zl.newenergy.bean;

import java.util.List;

/**
 * Answer of getIntegralDetail: one page of points changes (type 1 = earned).
 */
public class IntegralDetailBean extends BaseBean<IntegralDetailBean.DataBeanX> {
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
         * Returns data itself, not null as in the list-only answers, because DataBean implements
         * BaseDataInfo; a missing data level still gives null here.
         */
        @Override
        public BaseDataInfo getDataInfo() {
            return data;
        }

        /** One page: its number, whether another follows, and the rows. */
        public static class DataBean implements BaseDataInfo {
            private int pageNo;
            /**
             * false marks the last page, e.g. pageNo 3 with hasNext false means no page 4 exists.
             */
            private boolean hasNext;
            private List<PageListBean> pageList;

            public int getPageNo() {
                return pageNo;
            }

            public boolean isHasNext() {
                return hasNext;
            }

            @Override
            public List<PageListBean> getPageList() {
                return pageList;
            }

            public static class PageListBean {
                private String source;
                private long createTime;
                /**
                 * The order number the change came from, kept as a string.
                 */
                private String outTradeNo;
                /**
                 * Read together with type: e.g. integralValue 20 with type 1 is 20 points earned,
                 * while a row of any other type is not an earning.
                 */
                private int integralValue;
                private int type;

                public String getSource() {
                    return source;
                }

                public long getCreateTime() {
                    return createTime;
                }

                public String getOutTradeNo() {
                    return outTradeNo;
                }

                public int getIntegralValue() {
                    return integralValue;
                }

                public int getType() {
                    return type;
                }
            }
        }
    }
}
