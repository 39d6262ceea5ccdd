/*
 * Fills points-detail rows: a fixed "积分" label, the record time formatted by
 * TimeUtil.longDate2String, and the points value.
 */
package com.pelmerix.primeunioncharge.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelmerix.primeunioncharge.R;
import com.pelmerix.primeunioncharge.model.IntegralDetailBean;
import com.pelmerix.primeunioncharge.utils.TimeUtil;

import java.util.List;

public class GridPicAdapter extends BaseQuickAdapter<IntegralDetailBean.IntegralDetail, BaseViewHolder> {
    private List<IntegralDetailBean.IntegralDetail> data;

    public GridPicAdapter(int layoutResId, List<IntegralDetailBean.IntegralDetail> data) {
        super(layoutResId,data);
        this.data=data;
    }

    @Override
    protected void convert(BaseViewHolder helper, IntegralDetailBean.IntegralDetail item) {
        // The first text is constant for every row; only the time and the value come from the
        // item, each turned into a String by the "" prefix.
        helper.setText(R.id.item_tv_alpha, "积分")
                .setText(R.id.item_tv_beta, ""+ TimeUtil.longDate2String(item.getRecordTime()))
                .setText(R.id.item_tv_charle, ""+item.getIntegralValue());

    }
}
