/*
 * Holds one detail entry as a text description, a boxed time and an int type, all set through the
 * constructor. Each setter returns this, so several changes can be chained in one expression.
 */
package com.zl.newenergy.bean;

/**
 * 详情
 */

public class OrderDetailBean {

    /**
     * desc : 描述
     * time : 时间
     * type : 类型
     */

    private String desc;
    private Long time;
    private int type;

    public OrderDetailBean(String desc, Long time, int type) {
        this.desc = desc;
        this.time = time;
        this.type = type;
    }

    public String getDesc() {
        return desc;
    }

    public Long getTime() {
        return time;
    }

    public int getType() {
        return type;
    }

    public OrderDetailBean setDesc(String desc) {
        this.desc = desc;
        return this;
    }

    /**
     * time is a boxed Long, so unlike the primitive type field it can hold null.
     */
    public OrderDetailBean setTime(Long time) {
        this.time = time;
        return this;
    }

    public OrderDetailBean setType(int type) {
        this.type = type;
        return this;
    }
}
