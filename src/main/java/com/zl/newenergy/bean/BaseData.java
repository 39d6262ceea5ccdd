/*
 * Payload contract exposing a message, success flag and paged info.
 */
package com.zl.newenergy.bean;

public interface BaseData<T> {

    String getMessage();

    boolean isFlag();

    BaseDataInfo getDataInfo();
}
