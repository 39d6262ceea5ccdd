/*
 * Holds a decoded getStationList answer: the outer envelope carries msg, and the inner DataBeanX
 * carries only the success flag and message, with no payload behind them.
 */
package com.zl.newenergy.bean;

/**
 * Answer of getStationList; the screen reads only whether it succeeded.
 */
public class LatLngBean extends BaseBean<LatLngBean.DataBeanX> {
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

    public static class DataBeanX implements BaseData<Object> {
        private boolean flag;
        private String message;
        private String errorCodeEum;

        @Override
        public boolean isFlag() {
            return flag;
        }

        @Override
        public String getMessage() {
            return message;
        }

        /**
         * Always null, because this answer has no page. Any caller that reads getDataInfo
         * generically must handle null here.
         */
        @Override
        public BaseDataInfo getDataInfo() {
            return null;
        }
    }
}
