/*
 * Renders one prepaid card consumption record per row: the charge order id, the amount spent, the
 * record time, and the balance left afterwards. Both amounts arrive in cents and are shown in yuan
 * with two decimals.
 */
package com.zl.newenergy.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelmerix.primeunioncharge.R;
import com.zl.newenergy.bean.PrefetchCardRecordBean;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class PrefetchCardRecordAdapter extends BaseQuickAdapter<PrefetchCardRecordBean.DataBean, BaseViewHolder> {

    private final SimpleDateFormat dateFormat;


    public PrefetchCardRecordAdapter() {
        super(R.layout.item_prefetch_card_record_layout);
        dateFormat = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss", Locale.CHINESE);
    }



    @Override
    protected void convert(BaseViewHolder helper, PrefetchCardRecordBean.DataBean item) {

        // Cents to yuan at scale 2, rounding half up (mode 4), so 250 becomes "2.50". The
        // after-balance below is converted the same way.
        String consume = new BigDecimal(item.getConsumptionAmount())
                .divide(new BigDecimal(100), 2, 4)
                .toPlainString();

        String money = new BigDecimal(item.getAfterBalance())
                .divide(new BigDecimal(100), 2, 4)
                .toPlainString();

        helper.setText(R.id.tv_order, String.format("订单：%s", item.getChargeId()))
                .setText(R.id.tv_consume, consume)
                .setText(R.id.tv_time, dateFormat.format(new Date(item.getCreateTime())))
                .setText(R.id.tv_money, String.format("余%s", money));


    }
}
