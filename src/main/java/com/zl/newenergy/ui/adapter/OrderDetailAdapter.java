/*
 * Draws an order's timeline: each entry shows its time and description, a date label only when its
 * day differs from the previous entry's, and the last entry swaps the connecting line and circle
 * for a final marker.
 */
package com.zl.newenergy.ui.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelmerix.primeunioncharge.R;
import com.zl.newenergy.bean.OrderDetailBean;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class OrderDetailAdapter extends BaseQuickAdapter<OrderDetailBean, BaseViewHolder> {

    public OrderDetailAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderDetailBean item) {
        // Only the last item in getData() gets the end marker; every other row sets the line and
        // ordinary circle back, which recycled rows need.
        if (getData().size() - 1 == helper.getAdapterPosition()) {
            helper.setVisible(R.id.iv_line, false)
                    .setVisible(R.id.iv_circle, false)
                    .setVisible(R.id.iv_circle_final, true);
        } else {
            helper.setVisible(R.id.iv_line, true)
                    .setVisible(R.id.iv_circle, true)
                    .setVisible(R.id.iv_circle_final, false);
        }
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy.MM.dd", Locale.CHINESE);
        String itemDateStr = dateFormat.format(item.getTime());
        helper.setText(R.id.tv_date, itemDateStr);
        int position = helper.getAdapterPosition();
        if (position == 0) {
            //第一个显示时间
            helper.setVisible(R.id.tv_date, true);
        } else {
            // The previous entry's "yyyy.MM.dd" string decides whether the date repeats; equal
            // days hide the label.
            OrderDetailBean lastItem = getData().get(helper.getAdapterPosition() - 1);
            String lastItemDateStr = dateFormat.format(lastItem.getTime());
            //日期等隐藏，不等显示
            helper.setVisible(R.id.tv_date, !TextUtils.equals(lastItemDateStr, itemDateStr));
        }
        SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss", Locale.CHINESE);
        helper.setText(R.id.tv_time, timeFormat.format(item.getTime()))
                .setText(R.id.tv_detail, item.getDesc());
    }
}
