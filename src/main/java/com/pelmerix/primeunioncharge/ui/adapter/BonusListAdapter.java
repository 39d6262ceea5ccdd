/*
 * Renders each points-detail record as one row: a fixed label, the record time formatted by
 * TimeUtil.longDate2String, and the points value.
 */
package com.pelmerix.primeunioncharge.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelmerix.primeunioncharge.R;
import com.pelmerix.primeunioncharge.model.IntegralDetailBean;
import com.pelmerix.primeunioncharge.utils.TimeUtil;

import java.util.List;

public class BonusListAdapter extends BaseQuickAdapter<IntegralDetailBean.IntegralDetail, BaseViewHolder> {
    private List<IntegralDetailBean.IntegralDetail> data;

    public BonusListAdapter(int layoutResId, List<IntegralDetailBean.IntegralDetail> data) {
        super(layoutResId, data);
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, IntegralDetailBean.IntegralDetail item) {
        // The 积分 label is the same on every row; the "" prefixes turn the time result and the
        // numeric value into strings for setText.
        helper.setText(R.id.item_tv_alpha, "积分")
                .setText(R.id.item_tv_beta, ""+ TimeUtil.longDate2String(item.getRecordTime()))
                .setText(R.id.item_tv_charle, ""+item.getIntegralValue());
    }
}
