/*
 * Holds a decoded getTicketList answer. The envelope wraps a DataBean with the success flag, and
 * that DataBean wraps a DataInfoBean page with the paging fields, the totals and the PageListBean
 * coupon rows. The rows are list items of item type 0 that can expand to show TicketSecondBean
 * detail rows of type 1. Their typeName, useSite and useTime are the three values that
 * TicketSecondBean's constructor takes. The select mark lives only in memory, for picking coupons
 * on screen.
 */
package com.zl.newenergy.bean;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * Answer of getTicketList: a page of the member's coupons. Amounts are in cents; status 0 =
 * usable, 2 and 3 = given away; overdue 1 = expired; isTransfe 1 = may be given away.
 */
public class TicketFirstBean extends BaseBean<TicketFirstBean.DataBean> {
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
        private DataInfoBean dataInfo;

        @Override
        public boolean isFlag() {
            return flag;
        }

        @Override
        public String getMessage() {
            return message;
        }

        /**
         * The page with its totals. It is null when the answer carried no data, so check it before
         * reading rows or totals.
         */
        @Override
        public DataInfoBean getDataInfo() {
            return dataInfo;
        }

        public static class DataInfoBean implements BaseDataInfo {
            private int pageNo;
            private boolean hasNext;
            private List<PageListBean> pageList;
            /** All the coupons of the list asked for, over every page, and their amount in cents. */
            private int totalCount;
            /**
             * Divide by 100 to show it. For example, three coupons of 500 each give totalCount 3
             * and totalAmount 1500, shown as 15.00.
             */
            private int totalAmount;

            public int getPageNo() {
                return pageNo;
            }

            /**
             * False on the last page. The totals already cover every page, so they need no summing
             * across pages.
             */
            public boolean isHasNext() {
                return hasNext;
            }

            @Override
            public List<PageListBean> getPageList() {
                // May be null if the answer omitted pageList.
                return pageList;
            }

            public int getTotalCount() {
                return totalCount;
            }

            public int getTotalAmount() {
                return totalAmount;
            }

            /** A coupon row (item type 0); its details row (TicketSecondBean) expands below it. */
            public static class PageListBean extends AbstractExpandableItem<TicketSecondBean> implements MultiItemEntity {
                /**
                 * The parsed rows start with no sub-items in the expandable base class. Expanding
                 * a row shows only the TicketSecondBean rows that code adds to it, for example one
                 * built from this row's typeName, useSite and useTime.
                 */
                private int id;
                private String name;
                /**
                 * In cents, like every amount in this answer. For example, 1000 is shown as 10.00.
                 */
                private int derateMaxAmount;
                /**
                 * In cents as well. For example, 10000 is shown as 100.00.
                 */
                private int derateCondition;
                private long endTime;
                /**
                 * Compared as a plain int. Per the class comment, 0 means usable, and 2 or 3 means
                 * given away, so values outside these reach the caller unchanged.
                 */
                private int status;
                private int overdue;
                /**
                 * A row can be offered for giving away only when this is 1. Other states, such as
                 * overdue or status, are kept in their own fields.
                 */
                private int isTransfe;
                private String typeName;
                private String useSite;
                private String useTime;
                /**
                 * Gson skips transient fields, so this mark starts false on every parse and is
                 * never written back if the row is serialized. Reloading a page clears all
                 * selections.
                 */
                private transient boolean select;

                @Override
                public int getItemType() {
                    // Fixed at 0, so that this row is told apart from TicketSecondBean's type 1 in
                    // the same list.
                    return 0;
                }

                @Override
                public int getLevel() {
                    // Level 0 marks this row as the top of its expandable group, with its details
                    // nested one level below.
                    return 0;
                }

                public int getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }

                public int getDerateMaxAmount() {
                    return derateMaxAmount;
                }

                public int getDerateCondition() {
                    return derateCondition;
                }

                public long getEndTime() {
                    return endTime;
                }

                public int getStatus() {
                    return status;
                }

                public int getOverdue() {
                    return overdue;
                }

                public int getIsTransfe() {
                    return isTransfe;
                }

                public String getTypeName() {
                    return typeName;
                }

                public String getUseSite() {
                    return useSite;
                }

                public String getUseTime() {
                    return useTime;
                }

                public boolean isSelect() {
                    return select;
                }

                /**
                 * Changes the mark only in memory. The screen updates it when a coupon is picked
                 * or unpicked.
                 */
                public void setSelect(boolean select) {
                    this.select = select;
                }
            }
        }
    }
}
