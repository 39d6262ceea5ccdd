/*
 * Maps the answer that lists one brand's car models. DataBeanX carries flag and message and a
 * plain list of model rows. Each row holds its own id, a brand id and a name.
 */
package com.zl.newenergy.bean;

import java.util.List;

/**
 * Answer of getCarModels: the models of one brand.
 */
public class CarModelBean extends BaseBean<CarModelBean.DataBeanX> {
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
            /**
             * getId() is the model's own key; brandId is a separate field and is not the model
             * key.
             */
            private int brandId;
            private String nameCn;

            public int getId() {
                return id;
            }

            public int getBrandId() {
                return brandId;
            }

            public String getNameCn() {
                return nameCn;
            }
        }
    }
}
