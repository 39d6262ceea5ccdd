package com.zl.newenergy.bean;

public interface BaseData {

    String getMessage();

    boolean isFlag();

    BaseDataInfo getDataInfo();
}
