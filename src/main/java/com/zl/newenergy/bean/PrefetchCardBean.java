/*
 * Holds a decoded page of prefetch cards in a flatter shape than the other pages. The paging
 * fields sit in the same DataBean as the success flag, so that one object is both the BaseData and
 * its own BaseDataInfo. Callers go through getData(), check isFlag(), and then read pageNo,
 * hasNext and the PageListBean rows from that same object.
 */
package com.zl.newenergy.bean;

import java.util.List;

/**
 * Answer of getPrefetchCards / getUnusableCardList: a page of prefetch cards. balance is in
 * cents; restrictStr lists the allowed sites separated by ";".
 */
public class PrefetchCardBean extends BaseBean<PrefetchCardBean.DataBean> {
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

    /**
     * Implements both interfaces, because the answer places the paging fields beside flag and
     * message instead of in a nested object.
     */
    public static class DataBean implements BaseData<DataBean>, BaseDataInfo {
        private boolean flag;
        private String message;
        private String errorCodeEum;
        private int pageNo;
        private boolean hasNext;
        private List<PageListBean> pageList;

        @Override
        public boolean isFlag() {
            return flag;
        }

        @Override
        public String getMessage() {
            return message;
        }

        /**
         * Returns this object itself, so getData() and getDataInfo() reach the same page.
         */
        @Override
        public BaseDataInfo getDataInfo() {
            return this;
        }

        public int getPageNo() {
            return pageNo;
        }

        /**
         * False on the last page, so no request for pageNo + 1 follows.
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
            private String name;
            private String serialNo;
            private int balance;
            private String restrictStr;
            private long availableTime;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getSerialNo() {
                return serialNo;
            }

            /**
             * Divide by 100 to show it: for example, 1250 becomes 12.50.
             */
            public int getBalance() {
                return balance;
            }

            /**
             * Split it on ";" to list the sites. For example, "A;B".split(";") gives ["A", "B"],
             * and a trailing ";" adds no empty entry, because split drops trailing empty strings.
             */
            public String getRestrictStr() {
                return restrictStr;
            }

            public long getAvailableTime() {
                return availableTime;
            }
        }
    }
}
