/*
 * Contract for a list payload: a raw item List plus a hasNext flag.
 */
package com.zl.newenergy.bean;

import java.util.List;

public interface IBaseListBean {
    List getPageList();
    boolean isHasNext();
}
