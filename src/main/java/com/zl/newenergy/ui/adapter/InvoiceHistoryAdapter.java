/*
 * Binds rows of invoice application history: the invoice title, taxpayer id, content, total
 * amount, status text, application time and a count summary. In the amount label a span colours
 * only the number. getInvoiceStatusText maps the numeric status codes to labels.
 */
package com.zl.newenergy.ui.adapter;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelmerix.primeunioncharge.R;
import com.zl.newenergy.bean.InvoiceBean;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class InvoiceHistoryAdapter extends BaseQuickAdapter<InvoiceBean.DataBeanX.DataBean.PageListBean, BaseViewHolder> {
    public InvoiceHistoryAdapter(int layoutId) {
        super(layoutId);
    }

    @Override
    protected void convert(BaseViewHolder helper, InvoiceBean.DataBeanX.DataBean.PageListBean item) {
        // The total is divided by 100 to two places, rounding half up. A scale-2 result such as
        // 1234 → 12.34 has no exponent, so toEngineeringString gives plain digits here.
        String money = new BigDecimal(item.getTotalAmount()).divide(new BigDecimal(100), 2, BigDecimal.ROUND_HALF_UP).toEngineeringString();
        SpannableStringBuilder str = new SpannableStringBuilder(String.format("%s 元", money));
        ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#FF342B"));
        // The span covers only the money digits and leaves " 元" uncoloured.
        str.setSpan(span, 0, money.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        // The summary always reports one invoice and takes the order count from the size of the
        // detail list.
        helper.setText(R.id.tv_head, item.getMemberInvoiceVO().getTitle())
                .setText(R.id.tv_no, item.getMemberInvoiceVO().getTaxpayerId())
                .setText(R.id.tv_type, item.getContent())
                .setText(R.id.tv_money, str)
                .setText(R.id.tv_status, getInvoiceStatusText(item.getStatus()))
                .setText(R.id.tv_time, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINESE).format(new Date(item.getApplyTime())))
                .setText(R.id.tv_content, String.format("%s张发票，含%s笔订单", 1, item.getMemberInvoiceApplyDetailVOList().size()));
    }

    /**
     * Codes 4 and 5 share the refunded label, and any unknown code gives an empty string.
     */
    private String getInvoiceStatusText(int status) {
        switch (status) {
            case 0:
                return "已申请";
            case 1:
                return "待开票";
            case 2:
                return "已开票";
            case 3:
                return "申请退票";
            case 4:
            case 5:
                return "已退票";
            default:
                return "";
        }
    }
}
