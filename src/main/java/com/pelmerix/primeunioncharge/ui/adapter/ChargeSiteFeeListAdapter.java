/*
 * Renders each timed price band as a row with its start-end span, the combined energy and service
 * price per kWh in yuan, and the delay fee per minute.
 */
package com.pelmerix.primeunioncharge.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelmerix.primeunioncharge.R;
import com.pelmerix.primeunioncharge.model.charge.detail.TimedPriceBean;

import java.util.List;

public class ChargeSiteFeeListAdapter extends BaseQuickAdapter<TimedPriceBean, BaseViewHolder> {
    private List<TimedPriceBean> data;

    public ChargeSiteFeeListAdapter(int layoutResId, List<TimedPriceBean> data) {
        super(layoutResId, data);
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, TimedPriceBean item) {

        // Power and service are summed and then divided by 100 to give yuan. For example, power 80
        // and service 40 give 1.20, shown as "1.20元/度"; delay 50 gives "0.50元/分钟".
        double amount_double = ((item.getPower()+item.getService()) / 100.0d);  //单位元
        double delay_double = (item.getDelay() / 100.0d);
        helper.setText(R.id.fee_time_tv,item.getStart()+"-"+item.getEnd())
               .setText(R.id.fee_fee_tv,String.format("%.2f", amount_double)+"元/度")
              .setText(R.id.fee_delay_fee_tv,String.format("%.2f", delay_double)+"元/分钟");
    }
}
