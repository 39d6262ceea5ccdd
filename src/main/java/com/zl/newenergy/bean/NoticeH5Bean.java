package com.zl.newenergy.bean;

/**
 * Event: a payment came back; the web screen tells its page the order id.
 */
public class NoticeH5Bean {
    private final String orderId;

    public NoticeH5Bean(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderId() {
        return orderId;
    }
}
