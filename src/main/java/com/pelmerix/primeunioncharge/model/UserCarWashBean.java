/*
 * Holds a list of car-wash purchase records, each a flat set of fields with getters and setters
 * and no logic. It does not extend BaseResponse. Its list field is public, so code can read or
 * replace it directly without going through the setter. Each record is a non-static inner class,
 * so creating one needs an enclosing instance, as in bean.new userCarWashList().
 */
package com.pelmerix.primeunioncharge.model;

import java.util.List;

public class UserCarWashBean {
    /**
     * Public and not final, so assignments from outside bypass setUserCarWashList. The getter and
     * setter pass the same list object through unchanged.
     */
    public List<userCarWashList> userCarWashList;

    public List<userCarWashList> getUserCarWashList() {
        return userCarWashList;
    }

    public void setUserCarWashList(List<userCarWashList> userCarWashList) {
        this.userCarWashList = userCarWashList;
    }

    public class userCarWashList{
        private String outer_order;//交易单号
        /**
         * pay_time is a long while overdue_time is a String, so comparing the two first needs
         * parsing.
         */
        private long pay_time;//交易时间
        private String overdue_time;//过期时间
        private String money;//交易金额
        private String product_item;//交易名称
        private String use_ticket;//使用券

        private String product_uid;//uid

        /**
         * Stored as an int. Nothing here checks that it holds one of the values the comment lists,
         * and an unset value reads 0.
         */
        private int pay_type;//支付方式，0微信，1支付宝
        private String key_code;//唯一码

        /**
         * ticket has no comment and is an int, unlike use_ticket, which is a String; an unset
         * value reads 0.
         */
        private int ticket;
        private String product_name;//商品名称


        private String source;//来源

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

        public long getPay_time() {
            return pay_time;
        }

        public void setPay_time(long pay_time) {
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

        public int getPay_type() {
            return pay_type;
        }

        public void setPay_type(int pay_type) {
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
    }
}
