/*
 * Contract for any payload offering a raw, untyped list.
 */
package com.zl.newenergy.bean;

import java.util.List;

public interface BaseDataBean {

    List getData();
}
