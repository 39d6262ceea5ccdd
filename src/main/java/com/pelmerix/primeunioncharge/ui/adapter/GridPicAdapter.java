package com.pelmerix.primeunioncharge.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelmerix.primeunioncharge.R;
import com.pelmerix.primeunioncharge.model.bonus.BonusListBean;
import com.pelmerix.primeunioncharge.utils.TimeUtil;

import java.util.List;

/**
 * One row per bonus record: a fixed points label, the record time formatted by TimeUtil, and the
 * points value.
 */
public class GridPicAdapter extends BaseQuickAdapter<BonusListBean, BaseViewHolder> {
    private List<BonusListBean> data;

    public GridPicAdapter(int layoutResId, List<BonusListBean> data) {
        super(layoutResId,data);
        this.data=data;
    }

    @Override
    protected void convert(BaseViewHolder helper, BonusListBean item) {
        // The first column is always the same label. Only the time and the value change per item.
        helper.setText(R.id.item_tv_alpha, "积分")
                .setText(R.id.item_tv_beta, ""+ TimeUtil.longDate2String(item.getRecordTime()))
                .setText(R.id.item_tv_charle, ""+item.getIntegralValue());

    }
}
