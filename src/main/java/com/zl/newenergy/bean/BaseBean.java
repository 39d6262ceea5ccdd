/*
 * Response envelope contract: typed BaseData payload plus a message.
 */
package com.zl.newenergy.bean;

public abstract class BaseBean<T extends BaseData> {
    public abstract T getData();

    public abstract String getMsg();
}
