/*
 * Maps the JSON answer that lists a member's cars. The outer level carries code, msg and time, and
 * DataBeanX carries the success flag, the message and the car rows. The class extends BaseBean
 * typed on DataBeanX, and DataBeanX implements BaseData with a list payload. Generic response
 * handling can therefore read getMsg, isFlag and getMessage, while the screen reads the rows
 * through getData().
 */
package com.zl.newenergy.bean;

import java.util.List;

/**
 * Answer of getCarList(json): the member's cars (isDefault 1 = the default car).
 */
public class CarInfoBean extends BaseBean<CarInfoBean.DataBeanX> {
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
     * Read the rows only after isFlag() is true; getData() is null when the answer carries no data
     * array.
     */
    public static class DataBeanX implements BaseData<List<DataBeanX.DataBean>> {
        private boolean flag;
        private String message;
        private String errorCodeEum;
        private List<DataBean> data;

        @Override
        public boolean isFlag() {
            return flag;
        }

        @Override
        public String getMessage() {
            return message;
        }

        public List<DataBean> getData() {
            return data;
        }

        /** The rows are a plain list, not a page. */
        @Override
        public BaseDataInfo getDataInfo() {
            return null;
        }

        public static class DataBean {
            private int id;
            private int brandId;
            private String brandName;
            private int modelId;
            private String modelName;
            private String plateNumber;
            /**
             * Compared as an int, so only the value 1 marks the default car and any other value
             * means a regular one.
             */
            private int isDefault;

            public int getId() {
                return id;
            }

            public int getBrandId() {
                return brandId;
            }

            public String getBrandName() {
                return brandName;
            }

            public int getModelId() {
                return modelId;
            }

            public String getModelName() {
                return modelName;
            }

            public String getPlateNumber() {
                return plateNumber;
            }

            public int getIsDefault() {
                return isDefault;
            }
        }
    }
}
