/*
 * Holds a decoded getPriceList answer. The envelope wraps a DataBean with the success flag,
 * hasPrice and an EvPriceListBean table. The table's title and its body rows share the same five
 * field names, so a title gives the heading of each column and each body row fills those columns
 * for one period. Callers check isFlag() and hasPrice before they draw the title row and then each
 * body row in order.
 */
package com.zl.newenergy.bean;

import java.util.List;

/**
 * Answer of getPriceList: a site's price table, {data: {flag, message, hasPrice, evPriceList:
 * {title, body: [...]}}}; title holds the column names, each body row one period's prices.
 */
public class StationPriceBean extends BaseBean<StationPriceBean.DataBean> {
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
     * Typed with itself as the data parameter, yet getDataInfo returns null, so every value is
     * read from this object directly.
     */
    public static class DataBean implements BaseData<DataBean> {
        private boolean flag;
        private String message;
        private String errorCodeEum;
        private boolean hasPrice;
        private EvPriceListBean evPriceList;

        @Override
        public boolean isFlag() {
            return flag;
        }

        @Override
        public String getMessage() {
            return message;
        }

        /** No page here. */
        @Override
        public BaseDataInfo getDataInfo() {
            return null;
        }

        /**
         * When this is false, the site has no price table, and evPriceList may be absent. Check
         * this before reading the table.
         */
        public boolean isHasPrice() {
            return hasPrice;
        }

        /**
         * Can be null, for example when hasPrice is false.
         */
        public EvPriceListBean getEvPriceList() {
            return evPriceList;
        }

        public static class EvPriceListBean {
            /**
             * Holds column headings, not prices. Each getter returns the heading text for the
             * matching BodyBean field, such as the heading of the sumPrice column.
             */
            private TitleBean title;
            private List<BodyBean> body;

            public TitleBean getTitle() {
                return title;
            }

            /**
             * The rows in the order they were received. It may be null or empty, so a table drawn
             * from it should handle no rows.
             */
            public List<BodyBean> getBody() {
                return body;
            }

            public static class TitleBean {
                private String enForsepDate;
                private String enPrice;
                private String sePrice;
                private String serviceFee;
                private String sumPrice;

                public String getEnForsepDate() {
                    return enForsepDate;
                }

                public String getEnPrice() {
                    return enPrice;
                }

                public String getSePrice() {
                    return sePrice;
                }

                public String getServiceFee() {
                    return serviceFee;
                }

                public String getSumPrice() {
                    return sumPrice;
                }
            }

            /**
             * One period's row. Every value is a string that is shown as received, so any
             * arithmetic first needs parsing and a plan for text that is not a number.
             */
            public static class BodyBean {
                private String enForsepDate;
                private String enPrice;
                private String sePrice;
                private String serviceFee;
                private String sumPrice;

                /**
                 * The period this row covers, in the same column as the title's enForsepDate
                 * heading.
                 */
                public String getEnForsepDate() {
                    return enForsepDate;
                }

                public String getEnPrice() {
                    return enPrice;
                }

                public String getSePrice() {
                    return sePrice;
                }

                public String getServiceFee() {
                    return serviceFee;
                }

                /**
                 * Shown as received; it is not computed here from the other three prices.
                 */
                public String getSumPrice() {
                    return sumPrice;
                }
            }
        }
    }
}
