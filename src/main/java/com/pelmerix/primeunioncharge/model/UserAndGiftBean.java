/*
 * Holds a response with two independent payloads, gift-coupon purchases and car-wash purchases.
 * Each payload is wrapped in a small holder class that carries one list of entry records. Data
 * goes from the outer bean to the holder, then the list, then each entry, all through plain
 * getters and setters with no logic, so either holder or its list can be null and callers must
 * check each step. Every nested class is a non-static inner class: an entry needs a holder
 * instance, which in turn needs a UserAndGiftBean instance, as in bean.new giftCouponsMap().new
 * userCouponsList(). Field names mix snake_case and camelCase exactly as written, and nothing here
 * maps between them.
 */
package com.pelmerix.primeunioncharge.model;

import com.pelmerix.primeunioncharge.model.base.BaseResponse;

import java.util.List;

public class UserAndGiftBean extends BaseResponse {

    /**
     * Returns the stored holder object itself, or null if setGiftCouponsMap was never called.
     */
    public giftCouponsMap getGiftCouponsMap() {
        return giftCouponsMap;
    }

    public void setGiftCouponsMap(giftCouponsMap giftCouponsMap) {
        this.giftCouponsMap = giftCouponsMap;
    }

    /**
     * The field and its type share the name giftCouponsMap. Java keeps type and variable names
     * apart, so the declaration compiles and the getter's return type still names the nested
     * class.
     */
    private giftCouponsMap giftCouponsMap;//购买礼包

    public userCarWashMap getUserCarWashMap() {
        return userCarWashMap;
    }

    public void setUserCarWashMap(userCarWashMap userCarWashMap) {
        this.userCarWashMap = userCarWashMap;
    }

    /**
     * Follows the same pattern as giftCouponsMap: the field and its type share a name, and the
     * field stays null until the setter runs.
     */
    private userCarWashMap userCarWashMap;//购买洗车

    /**
     * Wraps a single list so the car-wash entries sit one level below this holder; it has no other
     * state.
     */
    public class userCarWashMap{
        private List<userCarWashList> userCarWashList;

        public List<userCarWashList> getUserCarWashList() {
            return userCarWashList;
        }

        public void setUserCarWashList(List<userCarWashList> userCarWashList) {
            this.userCarWashList = userCarWashList;
        }

        /**
         * Has the same fields as UserCarWashBean.userCarWashList but is a separate type, so a list
         * of one can't be passed where the other is expected without copying each field.
         */
        public class userCarWashList{
            private String outer_order;//交易单号
            /**
             * A long here, while the expiry time beside it is a String, so the two need different
             * handling before they can be compared.
             */
            private long pay_time;//交易时间
            private String overdue_time;//过期时间
            private String money;//交易金额
            private String product_item;//交易名称
            /**
             * Held as a String in this record but as an int named useTicket in userCouponsList, so
             * code shared across both lists must convert between the two.
             */
            private String use_ticket;//使用券

            private String product_uid;//uid

            private int pay_type;//支付方式
            private String key_code;//唯一码

            /**
             * Has no comment of its own. As an int it reads 0 when unset, unlike the String
             * fields, which read null.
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

    /**
     * Mirrors userCarWashMap: it holds one list of entries and nothing else.
     */
    public class giftCouponsMap{
        private List<userCouponsList> userCouponsList;

        public List<userCouponsList> getUserCouponsList() {
            return userCouponsList;
        }

        public void setUserCouponsList(List<userCouponsList> userCouponsList) {
            this.userCouponsList = userCouponsList;
        }

        /**
         * Each instance is one coupon purchase. Its fields use camelCase and hold the times as
         * long values, unlike the car-wash record.
         */
        public class userCouponsList{
            private int id;
            private int userId;//用户id
            private String productUid;
            private String productName;//商品名称
            /**
             * carCode, devNo, address and picUrl carry no comment; they are stored and returned
             * unchanged and read null when unset.
             */
            private String carCode;
            private String devNo;
            /**
             * Money stays a String here, as in the car-wash record, so sums need parsing first and
             * an unset value is null.
             */
            private String money;//交易金额
            private int ticket;
            private String productItem;//交易名称
            private int payType;//支付方式
            /**
             * Both times are longs, so an absent value reads 0, which callers can't tell apart
             * from a real stored 0.
             */
            private long overdueTime;//过期时间
            private long payTime;//交易时间
            private String outerOrder;//交易单号
            private String keyCode;//唯一码
            /**
             * useTicket, status and cardType are ints with no comment. Nothing here checks their
             * range, and an unset value reads 0.
             */
            private int useTicket;
            private int status;
            private int cardType;
            private String address;
            private String picUrl;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getUserId() {
                return userId;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }

            public String getProductUid() {
                return productUid;
            }

            public void setProductUid(String productUid) {
                this.productUid = productUid;
            }

            public String getProductName() {
                return productName;
            }

            public void setProductName(String productName) {
                this.productName = productName;
            }

            public String getCarCode() {
                return carCode;
            }

            public void setCarCode(String carCode) {
                this.carCode = carCode;
            }

            public String getDevNo() {
                return devNo;
            }

            public void setDevNo(String devNo) {
                this.devNo = devNo;
            }

            public String getMoney() {
                return money;
            }

            public void setMoney(String money) {
                this.money = money;
            }

            public int getTicket() {
                return ticket;
            }

            public void setTicket(int ticket) {
                this.ticket = ticket;
            }

            public String getProductItem() {
                return productItem;
            }

            public void setProductItem(String productItem) {
                this.productItem = productItem;
            }

            public int getPayType() {
                return payType;
            }

            public void setPayType(int payType) {
                this.payType = payType;
            }

            public long getOverdueTime() {
                return overdueTime;
            }

            public void setOverdueTime(long overdueTime) {
                this.overdueTime = overdueTime;
            }

            public long getPayTime() {
                return payTime;
            }

            public void setPayTime(long payTime) {
                this.payTime = payTime;
            }

            public String getOuterOrder() {
                return outerOrder;
            }

            public void setOuterOrder(String outerOrder) {
                this.outerOrder = outerOrder;
            }

            public String getKeyCode() {
                return keyCode;
            }

            public void setKeyCode(String keyCode) {
                this.keyCode = keyCode;
            }

            public int getUseTicket() {
                return useTicket;
            }

            public void setUseTicket(int useTicket) {
                this.useTicket = useTicket;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public int getCardType() {
                return cardType;
            }

            public void setCardType(int cardType) {
                this.cardType = cardType;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getPicUrl() {
                return picUrl;
            }

            public void setPicUrl(String picUrl) {
                this.picUrl = picUrl;
            }
        }
    }

}
