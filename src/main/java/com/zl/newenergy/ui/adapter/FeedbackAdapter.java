/*
 * Binds customer-service reply rows and groups them by day with a date chip. Each row builds a day
 * label from its reply time and shows the chip only on the first row or when the previous row's
 * reply falls on another date. For the groups to hold together, the list must be ordered by day.
 * Each row also shows an unread dot and registers its layout as a child click.
 */
package com.zl.newenergy.ui.adapter;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelmerix.primeunioncharge.R;
import com.zl.newenergy.bean.FeedbackBean;
import com.sollevia.fastlib.widget.ButtonBgUi;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class FeedbackAdapter extends BaseQuickAdapter<FeedbackBean.DataBeanX.DataBean.PageListBean, BaseViewHolder> {
    public FeedbackAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, FeedbackBean.DataBeanX.DataBean.PageListBean item) {
        int adapterPosition = helper.getAdapterPosition();

        ButtonBgUi button = (ButtonBgUi) helper.getView(R.id.btn_time);

        long now = System.currentTimeMillis();
        SimpleDateFormat currentDayDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINESE);
        // Same date as now reads "今天"; otherwise any reply at most 24 hours old reads "昨天" (e.g.
        // 20 hours ago, before midnight), and older ones show yyyy-MM-dd.
        boolean isSameDay = TextUtils.equals(currentDayDateFormat.format(new Date(now)), currentDayDateFormat.format(new Date(item.getRepliedTime())));

        boolean isYesterDay = (now - item.getRepliedTime()) <=  1000 * 60 * 60 * 24;
        button.setText(isSameDay ? "今天" : isYesterDay ? "昨天" : currentDayDateFormat.format(new Date(item.getRepliedTime())));


        if (adapterPosition == 0) {
            button.setVisibility(View.VISIBLE);
        } else {
            // Compares with the previous data item at this adapter position; on the same date the
            // chip is hidden.
            FeedbackBean.DataBeanX.DataBean.PageListBean data = getData().get(adapterPosition - 1);
            isSameDay = TextUtils.equals(currentDayDateFormat.format(new Date(data.getRepliedTime())),
                    currentDayDateFormat.format(new Date(item.getRepliedTime())));
            if (isSameDay) {
                button.setVisibility(View.GONE);
            } else {
                button.setVisibility(View.VISIBLE);
            }
        }

        // The unread dot shows when isRead is null or any value other than 1.
        helper.setText(R.id.tv_title, "客服消息")
                .setText(R.id.tv_desc, item.getQuestion())
                .setText(R.id.tv_time, new SimpleDateFormat("HH:mm", Locale.CHINESE).format(new Date(item.getRepliedTime())))
                .setVisible(R.id.iv_point, item.getIsRead() == null || item.getIsRead() != 1).addOnClickListener(R.id.layout);
    }
}
