/*
 * Carries one recharge card or voucher record as plain fields with matching getters and setters,
 * with no base class and no logic. Money, times, codes and order numbers are all kept as text, so
 * any parsing or comparison happens in the caller. Some fields are declared after their accessors,
 * which Java permits.
 */
package com.pelmerix.primeunioncharge.model;

//充值卡 代金券
public class CardVoucherBean {
    private String overdue_time;//到期时间
    /**
     * If left unset this stays 0, which by the trailing note marks a recharge card rather than a
     * voucher.
     */
    private int ticket;//代金券 1 充值卡 0
    /**
     * Held as a String, so a caller doing arithmetic must parse it and handle a null or
     * non-numeric value.
     */
    private String money;
    /**
     * IntegralMallDe has a field with the same name. This class attaches no rule to it and only
     * stores it.
     */
    private String product_item;

    public String getOverdue_time() {
        return overdue_time;
    }

    public void setOverdue_time(String overdue_time) {
        this.overdue_time = overdue_time;
    }

    public int getTicket() {
        return ticket;
    }

    public void setTicket(int ticket) {
        this.ticket = ticket;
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

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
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

    private String use_ticket;
    /**
     * Unlike the String fields around it, this is an int and defaults to 0 when never set.
     */
    private int pay_type;
    private String source;
    private String key_code;//返回卡号
    private String product_uid;
    private String product_name;
    private String outer_order;

    /**
     * Declared apart from the other fields. Like overdue_time it is plain text, and no format is
     * enforced here.
     */
    private String pay_time;

    public String getPay_time() {
        return pay_time;
    }

    public void setPay_time(String pay_time) {
        this.pay_time = pay_time;
    }

}
