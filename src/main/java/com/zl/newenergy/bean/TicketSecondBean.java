package com.zl.newenergy.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * The details row of a coupon (item type 1): its kind, where and when it can be used.
 */
public class TicketSecondBean implements MultiItemEntity {
    private String typeName;
    private String useSite;
    private String useTime;

    public TicketSecondBean(String typeName, String useSite, String useTime) {
        this.typeName = typeName;
        this.useSite = useSite;
        this.useTime = useTime;
    }

    @Override
    public int getItemType() {
        return 1;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getUseSite() {
        return useSite;
    }

    public String getUseTime() {
        return useTime;
    }
}
