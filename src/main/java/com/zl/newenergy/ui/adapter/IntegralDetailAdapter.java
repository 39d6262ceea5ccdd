/*
 * Renders rows of points history: the source, the creation time, the order number, and a signed
 * points amount styled with spans. Type 1 entries show as gains with a plus sign. Every other type
 * shows as a deduction with a minus sign in a different colour.
 */
package com.zl.newenergy.ui.adapter;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelmerix.primeunioncharge.R;
import com.zl.newenergy.bean.IntegralDetailBean;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class IntegralDetailAdapter extends BaseQuickAdapter<IntegralDetailBean.DataBeanX.DataBean.PageListBean, BaseViewHolder> {
    public IntegralDetailAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, IntegralDetailBean.DataBeanX.DataBean.PageListBean item) {
        helper.setText(R.id.tv_name, item.getSource())
                .setText(R.id.tv_time, new SimpleDateFormat("yyyy-MM-dd  HH:mm:ss", Locale.CHINESE).format(item.getCreateTime()))
                .setText(R.id.tv_order, String.format("订单号 %s", item.getOutTradeNo()));

        // val holds only the digits, and the span ranges below are measured from it.
        String val = String.valueOf(item.getIntegralValue());
        if (item.getType() == 1) {
            SpannableStringBuilder spanStr = new SpannableStringBuilder(String.format("+%s 积分", val));
            // The end index val.length() + 1 covers the sign plus the digits and leaves " 积分" at
            // normal size. For a value of 25, the text "+25 积分" enlarges only "+25".
            spanStr.setSpan(new RelativeSizeSpan(1.5f), 0, val.length() + 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            // The colour span runs to the end of the builder, so the unit is tinted too.
            spanStr.setSpan(new ForegroundColorSpan(Color.parseColor("#0680FE")), 0, spanStr.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            helper.setText(R.id.tv_integral, spanStr);
        } else {
            SpannableStringBuilder spanStr = new SpannableStringBuilder(String.format("-%s 积分", val));
            spanStr.setSpan(new RelativeSizeSpan(1.5f), 0, val.length() + 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            spanStr.setSpan(new ForegroundColorSpan(Color.parseColor("#000000")), 0, spanStr.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            helper.setText(R.id.tv_integral, spanStr);
        }
    }
}
