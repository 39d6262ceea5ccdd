/*
 * Holds one response whose payload is a list of product entries. Each entry is a flat set of text
 * fields with getters and setters and no logic. The outer class adds only that list to what
 * BaseResponse carries. Each entry is a non-static inner class, so creating one in code needs an
 * enclosing IntegralMoBean instance, as in bean.new result(). Field names mix underscores and
 * numeric suffixes exactly as written, and nothing here maps them to other spellings.
 */
package com.pelmerix.primeunioncharge.model;

import com.pelmerix.primeunioncharge.model.base.BaseResponse;

import java.util.List;

public class IntegralMoBean extends BaseResponse {


    /**
     * Null until setResult is called. getResult hands back the same list object, so changes made
     * through it reach this bean.
     */
    private List<result> result;

    public List<result> getResult() {
        return result;
    }

    public void setResult(List<result> result) {
        this.result = result;
    }

    /**
     * This class shares the name result with the field above; Java keeps type names and variable
     * names apart, so List<result> still names this class.
     */
    public class result{
        private String product_info;//商品介绍

        private String card_day;//体验卡有效期
        private String product_num;//产品编号
        /**
         * Three picture fields exist side by side, each with its own getter and setter, and none
         * falls back to another when it is null.
         */
        private String product_picture;//产品图片
        private String product_picture_2;//产品图片

        private String product_picture_1;//产品图片

        private String product_code;//分类代码
        private String product_name;//商品名称
        /**
         * Prices and amounts here are Strings, so callers must parse them before doing arithmetic,
         * and an unset value is null rather than zero.
         */
        private String sale_price;//销售价格
        private String uid;//uid
        private String product_type;//类型
        private String product_item;//事项名称

        private String product_order;//支付金额

        public String getProduct_info() {
            return product_info;
        }

        public void setProduct_info(String product_info) {
            this.product_info = product_info;
        }

        public String getCard_day() {
            return card_day;
        }

        public void setCard_day(String card_day) {
            this.card_day = card_day;
        }

        public String getProduct_num() {
            return product_num;
        }

        public void setProduct_num(String product_num) {
            this.product_num = product_num;
        }

        public String getProduct_picture() {
            return product_picture;
        }

        public void setProduct_picture(String product_picture) {
            this.product_picture = product_picture;
        }

        public String getProduct_picture_2() {
            return product_picture_2;
        }

        public void setProduct_picture_2(String product_picture_2) {
            this.product_picture_2 = product_picture_2;
        }

        public String getProduct_picture_1() {
            return product_picture_1;
        }

        public void setProduct_picture_1(String product_picture_1) {
            this.product_picture_1 = product_picture_1;
        }

        public String getProduct_code() {
            return product_code;
        }

        public void setProduct_code(String product_code) {
            this.product_code = product_code;
        }

        public String getProduct_name() {
            return product_name;
        }

        public void setProduct_name(String product_name) {
            this.product_name = product_name;
        }

        public String getSale_price() {
            return sale_price;
        }

        public void setSale_price(String sale_price) {
            this.sale_price = sale_price;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getProduct_type() {
            return product_type;
        }

        public void setProduct_type(String product_type) {
            this.product_type = product_type;
        }

        public String getProduct_item() {
            return product_item;
        }

        public void setProduct_item(String product_item) {
            this.product_item = product_item;
        }

        public String getProduct_order() {
            return product_order;
        }

        public void setProduct_order(String product_order) {
            this.product_order = product_order;
        }

    }


}
