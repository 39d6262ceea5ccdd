package com.zl.newenergy.bean;

public abstract class BaseBean {
    public abstract BaseData getData();

    public abstract String getMsg();
}
