/*
 * Maps a page of the member's spending records. DataBean carries flag and message, and its
 * DataInfoBean is the page, reached through getDataInfo() as a BaseDataInfo with pageNo, hasNext
 * and rows. Each row is a MultiItemEntity whose item type is a transient field that the screen
 * sets. The same row class therefore serves both the month headers and the records in one list.
 */
package com.zl.newenergy.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * Answer of getConsumeRecords: a page of the member's consumption records. Amounts are in cents;
 * orderType 3 and 4 are the refund kinds.
 */
public class CustomerBean extends BaseBean<CustomerBean.DataBean> {
    private String code;
    private String msg;
    private long time;
    private DataBean data;

    @Override
    public String getMsg() {
        return msg;
    }

    @Override
    public DataBean getData() {
        return data;
    }

    public static class DataBean implements BaseData<DataBean.DataInfoBean> {
        private boolean flag;
        private String message;
        private String errorCodeEum;
        /**
         * The JSON key is dataInfo, not data, so the page arrives here and getDataInfo() returns
         * it directly.
         */
        private DataInfoBean dataInfo;

        @Override
        public boolean isFlag() {
            return flag;
        }

        @Override
        public String getMessage() {
            return message;
        }

        @Override
        public DataInfoBean getDataInfo() {
            return dataInfo;
        }

        public static class DataInfoBean implements BaseDataInfo {
            private int pageNo;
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

            /** itemType is set by the screen: 1 = month header, 2 = record. */
            public static class PageListBean implements MultiItemEntity {
                private String name;
                /**
                 * The order number, kept as a string exactly as sent.
                 */
                private String outTrandeNo;
                private int orderType;
                /**
                 * In cents, e.g. 1250 shows as 12.50; for orderType 3 or 4 the amount belongs to a
                 * refund.
                 */
                private int realPayAmount;
                /**
                 * The balance after payment, also in cents, e.g. 3000 = 30.00.
                 */
                private int aferPayBalance;
                private long orderStartTime;
                private long createTime;
                /**
                 * Not filled by parsing, so it stays 0 until the screen calls setItemType; 0
                 * matches neither the header value 1 nor the record value 2.
                 */
                private transient int itemType;

                @Override
                public int getItemType() {
                    return itemType;
                }

                public void setItemType(int itemType) {
                    this.itemType = itemType;
                }

                public String getName() {
                    return name;
                }

                public String getOutTrandeNo() {
                    return outTrandeNo;
                }

                public int getOrderType() {
                    return orderType;
                }

                public int getRealPayAmount() {
                    return realPayAmount;
                }

                public int getAferPayBalance() {
                    return aferPayBalance;
                }

                public long getOrderStartTime() {
                    return orderStartTime;
                }

                public long getCreateTime() {
                    return createTime;
                }

                /**
                 * Lets a row that the screen builds itself, such as a month header, carry a time
                 * of its own.
                 */
                public void setCreateTime(long createTime) {
                    this.createTime = createTime;
                }
            }
        }
    }
}
