/*
 * Contract for an object exposing a code string and IBaseListBean data.
 */
package com.zl.newenergy.bean;

public interface IBaseBean {
    String getCode();

    IBaseListBean getData();
}
