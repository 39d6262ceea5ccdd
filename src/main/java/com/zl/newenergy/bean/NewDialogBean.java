package com.zl.newenergy.bean;

/**
 * Event: a pay order was placed; the screens that listen look it up by its id.
 */
public class NewDialogBean {
    private final String orderId;

    public NewDialogBean(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderId() {
        return orderId;
    }
}
