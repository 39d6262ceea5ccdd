/*
 * Renders one payment record per row: its type name, start time, fee in yuan, and a coloured
 * status. Status 1 shows blue "支付成功"; any other value shows red "待支付".
 */
package com.zl.newenergy.ui.adapter;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelmerix.primeunioncharge.R;
import com.zl.newenergy.bean.RoomBean;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class RoomRecordAdapter extends BaseQuickAdapter<RoomBean.DataBeanX.DataBean.PageListBean, BaseViewHolder> {

    public RoomRecordAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, RoomBean.DataBeanX.DataBean.PageListBean item) {


        // The colour span covers the whole status text, from 0 to its length, whichever label is
        // appended.
        SpannableStringBuilder statue = new SpannableStringBuilder();
        if (item.getStatus() == 1) {//已支付
            statue.append("支付成功");
            statue.setSpan(new ForegroundColorSpan(Color.parseColor("#5CABFA")), 0
                    , statue.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        } else {
            statue.append("待支付");
            statue.setSpan(new ForegroundColorSpan(Color.parseColor("#F13D3D")), 0
                    , statue.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        }

        // A new formatter is built on each bind. The fee is in cents and shown at two decimals
        // rounded half up, so 1500 becomes "15.00".
        helper.setText(R.id.tv_type, item.getTypeName())
                .setText(R.id.tv_time, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINESE).format(new Date(item.getStartTime())))
                .setText(R.id.tv_money, new BigDecimal(item.getFeeTotal())
                        .divide(new BigDecimal(100), 2, 4)
                        .toPlainString()
                )
                .setText(R.id.tv_statue, statue);

    }
}
