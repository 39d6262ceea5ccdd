/*
 * Binds each order inside an invoice application: the site name, the energy charged, the order
 * start time, and the amount divided by 100 to two decimals.
 */
package com.zl.newenergy.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelmerix.primeunioncharge.R;
import com.zl.newenergy.bean.InvoiceBean;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class InvoiceDetailAdapter extends BaseQuickAdapter<InvoiceBean.DataBeanX.DataBean.PageListBean.MemberInvoiceApplyDetailVOListBean, BaseViewHolder> {

    public InvoiceDetailAdapter(int layoutId) {
        super(layoutId);
    }

    @Override
    protected void convert(BaseViewHolder helper, InvoiceBean.DataBeanX.DataBean.PageListBean.MemberInvoiceApplyDetailVOListBean item) {
        // A null amount is treated as 0 and shows "0.00元". An amount of 456 shows "4.56元",
        // rounding half up.
        helper.setText(R.id.tv_name, item.getChargeSiteBO().getName())
                .setText(R.id.tv_electric, String.format("充电量%s度", item.getChargeRecordBO().getPowerCharged()))
                .setText(R.id.tv_time, String.format("订单开始时间：%s", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINESE).format(new Date(item.getChargeRecordBO().getCreateTime()))))
                .setText(R.id.tv_money, String.format("%s元", new BigDecimal(item.getAmount() == null ? 0 : item.getAmount()).divide(new BigDecimal(100), 2, BigDecimal.ROUND_HALF_UP).toPlainString()));
    }
}
