/*
 * Maps the answer that reports the member's ongoing charge. DataBeanX carries flag and message and
 * reuses ChargeInfoBean's record row as its payload. That payload is read through getRecord(), and
 * getDataInfo() yields null because nothing here is paged.
 */
package com.zl.newenergy.bean;

/**
 * Answer of getChargeRecord: the member's running charge, if any.
 */
public class ChargeRecordBean extends BaseBean<ChargeRecordBean.DataBeanX> {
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

    /**
     * Typed on Object because the payload has its own getter, getRecord(), rather than a typed
     * getData().
     */
    public static class DataBeanX implements BaseData<Object> {
        private boolean flag;
        private String message;
        private String errorCodeEum;
        /** The running charge, or null when none runs. */
        private ChargeInfoBean.DataBeanX.DataBean.PageListBean data;

        public ChargeInfoBean.DataBeanX.DataBean.PageListBean getRecord() {
            return data;
        }

        @Override
        public boolean isFlag() {
            return flag;
        }

        @Override
        public String getMessage() {
            return message;
        }

        @Override
        public BaseDataInfo getDataInfo() {
            return null;
        }
    }
}
