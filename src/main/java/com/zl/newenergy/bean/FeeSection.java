package com.zl.newenergy.bean;

import com.chad.library.adapter.base.entity.SectionEntity;

/**
 * A row of the fee list: a section header ("快充" / "慢充") or one period's fees (a fast or slow
 * charger entry of FeeBean).
 */
public class FeeSection extends SectionEntity<Object> {

    public FeeSection(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public FeeSection(Object fee) {
        super(fee);
    }
}
