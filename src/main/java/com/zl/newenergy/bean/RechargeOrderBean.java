/*
 * Holds private code, msg and time fields with no accessors or methods.
 */
package com.zl.newenergy.bean;

public class RechargeOrderBean {

    private String code;
    private String msg;
    private int time;

}
