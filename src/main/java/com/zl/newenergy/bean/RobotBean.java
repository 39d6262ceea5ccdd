/*
 * Holds one chat message and an item type, ROBOT (1) or MINE (2), which getItemType reports to the
 * BaseRecyclerViewAdapterHelper multi-type adapter so it can pick a row layout; the constructor
 * accepts any int.
 */
package com.zl.newenergy.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class RobotBean implements MultiItemEntity {
    public static final int ROBOT = 1;
    public static final int MINE = 2;

    private String msg;
    private int itemType;

    public RobotBean(String msg, int itemType) {
        this.msg = msg;
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
