package com.zl.newenergy.bean;

/**
 * Answer payload of queryOrder (a recharge order's state); the recharge screen only passes it on.
 */
public class RechargeStyleBean {
}
