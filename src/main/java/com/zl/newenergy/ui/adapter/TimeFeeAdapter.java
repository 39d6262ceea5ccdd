package com.zl.newenergy.ui.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelmerix.primeunioncharge.R;
import com.zl.newenergy.bean.SiteBean;

import java.math.BigDecimal;
import java.util.List;

/**
 * Each row is one fast-charger tariff period, paired with the slow-charger period of the same
 * start time.
 */
public class TimeFeeAdapter extends BaseQuickAdapter<SiteBean.DataBeanX.DataBean.PageListBean.FastChargerBean, BaseViewHolder> {
    private List<SiteBean.DataBeanX.DataBean.PageListBean.SlowChargerBean> slowChargers;

    public TimeFeeAdapter(int layoutResId, List<SiteBean.DataBeanX.DataBean.PageListBean.SlowChargerBean> slowChargers) {
        super(layoutResId);
        this.slowChargers = slowChargers;
    }

    @Override
    protected void convert(BaseViewHolder helper, SiteBean.DataBeanX.DataBean.PageListBean.FastChargerBean item) {
        // With no slow-charger data the row is left unbound.
        if (slowChargers == null || slowChargers.size() == 0)
            return;
        // The slow period that starts with this fast one; else the one at the same position (the
        // slow list must then be at least as long as the fast list).
        SiteBean.DataBeanX.DataBean.PageListBean.SlowChargerBean slowCharger = null;
        for (SiteBean.DataBeanX.DataBean.PageListBean.SlowChargerBean slow : slowChargers) {
            if (TextUtils.equals(slow.getStartTime(), item.getStartTime())) slowCharger = slow;
        }
        if (slowCharger == null)
            slowCharger = slowChargers.get(helper.getAdapterPosition());
        String peakType;
        // 0 is peak, 1 is flat, and any other value is shown as valley.
        if (item.getVoPeakPlainValleyType() == 0){
           peakType = "峰期";
        }else if (1 == item.getVoPeakPlainValleyType()){
            peakType = "平期";
        }else {
            peakType = "谷期";
        }
        helper.setText(R.id.tv_time,String.format("%s-%s",item.getStartTime(),item.getEndTime()))
                .setText(R.id.tv_current_type,peakType)
                .setText(R.id.tv_fast, String.format("直流桩:%s元/度",new BigDecimal(item.getFeePower()).add(new BigDecimal(item.getFeeService())).divide(new BigDecimal(100),2,BigDecimal.ROUND_HALF_UP).toPlainString()))
                .setText(R.id.tv_slow,String.format("交流桩:%s元/度",new BigDecimal(slowCharger.getFeePower()).add(new BigDecimal(slowCharger.getFeeService())).divide(new BigDecimal(100),2,BigDecimal.ROUND_HALF_UP).toPlainString()));
    }
}
