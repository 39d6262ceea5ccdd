/*
 * Carries a list of IntegralMallDe items on top of BaseResponse. Each item combines two field
 * sets: snake_case product fields, all Strings, and the camelCase gift fields that IntegralMall
 * also has. The two sets sit side by side with plain accessors and no mapping between them. For
 * example, product_name and giftName are separate values, and setting one leaves the other
 * unchanged. Field declarations are scattered between accessors, which changes nothing in Java.
 */
package com.pelmerix.primeunioncharge.model;

import com.pelmerix.primeunioncharge.model.base.BaseResponse;

import java.util.List;

public class IntegralMallBeanDemo extends BaseResponse {






    /**
     * Null until set, so iterate only after a null check.
     */
    private List<IntegralMallDe> result;

    public List<IntegralMallDe> getResult() {
        return result;
    }

    public void setResult(List<IntegralMallDe> result) {
        this.result = result;
    }

    /**
     * A non-static inner class, so each item keeps a reference to an enclosing
     * IntegralMallBeanDemo and cannot be created without one.
     */
    public class IntegralMallDe{

        /**
         * Stored as free text. Nothing here splits or validates it.
         */
        private String product_info;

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

        /**
         * card_day and product_num are Strings, so any numeric use needs parsing by the caller,
         * which must handle null and malformed values.
         */
        private String card_day;
        private String product_num;
        /**
         * These are three independent picture strings. Nothing here chooses a fallback when one of
         * them is null.
         */
        private String product_picture;
        private String product_picture_2;
        private String product_picture_1;
        private String product_code;//码
        private String product_name;//名称
        /**
         * As a String, the price must be parsed before arithmetic. Parsing into BigDecimal keeps a
         * value such as "0.10" exact, where a double cannot represent it exactly.
         */
        private String sale_price;//销售价格（真实的）
        private String uid;//编码
        // product_type - 商品分类id
        // product_item - 商品名称，当不为null时，该商品不可用代金券/折扣券
        private String product_type;
        /**
         * This class only stores the value. The null rule described above is not checked anywhere
         * in this class, so the code that offers vouchers or discounts must test it itself.
         */
        private String product_item;

        public String getProduct_order() {
            return product_order;
        }

        public void setProduct_order(String product_order) {
            this.product_order = product_order;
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

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getSale_price() {
            return sale_price;
        }

        public void setSale_price(String sale_price) {
            this.sale_price = sale_price;
        }

        public String getProduct_name() {
            return product_name;
        }

        public void setProduct_name(String product_name) {
            this.product_name = product_name;
        }

        public String getProduct_code() {
            return product_code;
        }

        public void setProduct_code(String product_code) {
            this.product_code = product_code;
        }

        public String getProduct_picture_1() {
            return product_picture_1;
        }

        public void setProduct_picture_1(String product_picture_1) {
            this.product_picture_1 = product_picture_1;
        }

        public String getProduct_picture_2() {
            return product_picture_2;
        }

        public void setProduct_picture_2(String product_picture_2) {
            this.product_picture_2 = product_picture_2;
        }

        public String getProduct_picture() {
            return product_picture;
        }

        public void setProduct_picture(String product_picture) {
            this.product_picture = product_picture;
        }

        public String getProduct_num() {
            return product_num;
        }

        public void setProduct_num(String product_num) {
            this.product_num = product_num;
        }

        /**
         * Declared after its accessors. Like the other product fields, it is a plain String.
         */
        private String product_order;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        /**
         * Starts the gift field set, which mirrors IntegralMall field for field, including
         * createTime. These ints and the long default to 0 when unset, while the Strings default
         * to null.
         */
        private int id;
        private String giftName;
        private int giftQuantity;
        private int integralValue;
        private String picUrl;
        private int salesQuantity;

        public String getGiftName() {
            return giftName;
        }

        public void setGiftName(String giftName) {
            this.giftName = giftName;
        }

        public int getGiftQuantity() {
            return giftQuantity;
        }

        public void setGiftQuantity(int giftQuantity) {
            this.giftQuantity = giftQuantity;
        }

        public int getIntegralValue() {
            return integralValue;
        }

        public void setIntegralValue(int integralValue) {
            this.integralValue = integralValue;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public int getSalesQuantity() {
            return salesQuantity;
        }

        public void setSalesQuantity(int salesQuantity) {
            this.salesQuantity = salesQuantity;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        /**
         * The only long in the item. It defaults to 0 when never set.
         */
        private long createTime;

    }


}
