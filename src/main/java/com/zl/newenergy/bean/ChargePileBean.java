package com.zl.newenergy.bean;

import com.chad.library.adapter.base.entity.SectionEntity;

/**
 * A row of a site's pile list: a section header for one current type (2 = DC, else AC) or one
 * charging port.
 */
public class ChargePileBean extends SectionEntity<EquipmentBean.DataBeanX.DataBean.PageListBean> {
    private int type;

    public ChargePileBean(boolean isHeader, String header, int type) {
        super(isHeader, header);
        this.type = type;
    }

    public ChargePileBean(EquipmentBean.DataBeanX.DataBean.PageListBean port) {
        super(port);
    }

    public int getType() {
        return type;
    }
}
