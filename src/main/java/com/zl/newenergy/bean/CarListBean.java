/*
 * Maps the answer for the brand picker. DataBeanX carries flag and message, and its DataBean holds
 * two lists: every brand with an index tag, and the popular brands. Both lists come back together
 * in one object through getData(). The app fills in each brand's tag after parsing, so
 * BrandListBean is the one mutable row type here.
 */
package com.zl.newenergy.bean;

import java.util.List;

/**
 * Answer of getCarList(): the car brands, all of them and the popular ones.
 */
public class CarListBean extends BaseBean<CarListBean.DataBeanX> {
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
     * Typed BaseData<DataBean> because the payload is one object that holds both lists, unlike the
     * list-typed answers for cars and models.
     */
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

        /** The brands are plain lists, not a page. */
        @Override
        public BaseDataInfo getDataInfo() {
            return null;
        }

        public static class DataBean {
            private List<BrandListBean> brandList;
            private List<HotBrandBean> hotBrand;

            public List<BrandListBean> getBrandList() {
                return brandList;
            }

            public List<HotBrandBean> getHotBrand() {
                return hotBrand;
            }

            /** tag is the index letter the brand list sorts and groups by; the app sets it. */
            public static class BrandListBean {
                private int id;
                private String nameCn;
                /**
                 * Null after parsing unless the answer itself has a tag field, so code that groups
                 * by tag must run only after setTag has filled every row.
                 */
                private String tag;

                public int getId() {
                    return id;
                }

                public String getNameCn() {
                    return nameCn;
                }

                public String getTag() {
                    return tag;
                }

                /**
                 * Changes the parsed row in place, so the same objects that the adapter shows
                 * carry the new letter.
                 */
                public void setTag(String tag) {
                    this.tag = tag;
                }
            }

            /**
             * Has no tag field, so these rows take no part in the letter grouping.
             */
            public static class HotBrandBean {
                private int id;
                private String nameCn;

                public int getId() {
                    return id;
                }

                public String getNameCn() {
                    return nameCn;
                }
            }
        }
    }
}
