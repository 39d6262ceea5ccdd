/*
 * Holds the detail of one car-wash purchase as a response with a single result record. The record
 * is a flat set of fields with getters and setters and no logic. Unlike the car-wash list record,
 * every field here except ticket is a String, including pay_time and pay_type, so code moving data
 * between the two shapes must convert types. The record is a non-static inner class, so building
 * one needs an enclosing instance, as in bean.new result().
 */
package com.pelmerix.primeunioncharge.model;

import com.pelmerix.primeunioncharge.model.base.BaseResponse;

public class WashDetailBean extends BaseResponse {


    /**
     * The field and the nested class share the name result; Java keeps the two kinds of name
     * apart, so this compiles.
     */
    private result result;

    /**
     * The fully qualified return type names the same nested class as the field. The value is null
     * until setResult runs.
     */
    public com.pelmerix.primeunioncharge.model.WashDetailBean.result getResult() {
        return result;
    }

    public void setResult(com.pelmerix.primeunioncharge.model.WashDetailBean.result result) {
        this.result = result;
    }

    public class result{

        private String outer_order;//交易单号
        private String pay_time;//交易时间
        private String overdue_time;//过期时间
        private String money;//交易金额
        private String product_item;//交易名称
        private String use_ticket;//使用券

        private String product_uid;//uid

        /**
         * A String here even though the comment lists numeric codes, so compare it with
         * "0".equals(...) rather than against an int.
         */
        private String pay_type;//支付方式，0微信，1支付宝
        private String key_code;//唯一码

        private int ticket;
        private String product_name;//商品名称


        private String source;//来源
        /**
         * No fixed set of status values is checked here, and the field reads null when unset.
         */
        private String status;//状态

        public int getTicket() {
            return ticket;
        }

        public void setTicket(int ticket) {
            this.ticket = ticket;
        }

        public String getSource() {
            return source;
        }

        public void setSource(String source) {
            this.source = source;
        }


        public String getProduct_name() {
            return product_name;
        }

        public void setProduct_name(String product_name) {
            this.product_name = product_name;
        }

        public String getOuter_order() {
            return outer_order;
        }

        public void setOuter_order(String outer_order) {
            this.outer_order = outer_order;
        }

        public String getPay_time() {
            return pay_time;
        }

        public void setPay_time(String pay_time) {
            this.pay_time = pay_time;
        }

        public String getOverdue_time() {
            return overdue_time;
        }

        public void setOverdue_time(String overdue_time) {
            this.overdue_time = overdue_time;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getProduct_item() {
            return product_item;
        }

        public void setProduct_item(String product_item) {
            this.product_item = product_item;
        }

        public String getUse_ticket() {
            return use_ticket;
        }

        public void setUse_ticket(String use_ticket) {
            this.use_ticket = use_ticket;
        }

        public String getPay_type() {
            return pay_type;
        }

        public void setPay_type(String pay_type) {
            this.pay_type = pay_type;
        }

        public String getKey_code() {
            return key_code;
        }

        public void setKey_code(String key_code) {
            this.key_code = key_code;
        }

        public String getProduct_uid() {
            return product_uid;
        }

        public void setProduct_uid(String product_uid) {
            this.product_uid = product_uid;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
