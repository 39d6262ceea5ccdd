/*
 * Contract for paged info returning its rows as raw List.
 */
package com.zl.newenergy.bean;

import java.util.List;

public interface BaseDataInfo {
    List getPageList();
}
