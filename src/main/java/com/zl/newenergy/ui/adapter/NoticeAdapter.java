/*
 * Binds notices grouped by day: a date header above the first notice of each day, then the title,
 * summary and push time. Grouping compares each item with the one before it in getData(), so
 * notices from the same day must be adjacent.
 */
package com.zl.newenergy.ui.adapter;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelmerix.primeunioncharge.R;
import com.zl.newenergy.bean.NormalMsgBean;
import com.sollevia.fastlib.widget.ButtonBgUi;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class NoticeAdapter extends BaseQuickAdapter<NormalMsgBean.DataBeanX.DataBean.PageListBean, BaseViewHolder> {

    public NoticeAdapter(int layoutId) {
        super(layoutId);
    }

    @Override
    protected void convert(BaseViewHolder helper, NormalMsgBean.DataBeanX.DataBean.PageListBean item) {
        int position = helper.getAdapterPosition();
        ButtonBgUi tvHead = (ButtonBgUi) helper.getView(R.id.btn_time);

        long currentTime = System.currentTimeMillis();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINESE);
        long recordTime = item.getToPushTime();
        String time;
        // The header reads "今天" for the same calendar day and a full yyyy-MM-dd date when more
        // than 24 hours have passed; otherwise it reads "昨天". A notice pushed 20 hours ago on the
        // previous day reads "昨天", and one pushed 30 hours ago shows its date.
        if (TextUtils.equals(format.format(new Date(currentTime)), format.format(new Date(recordTime)))) {
            time = "今天";
        } else if (currentTime - recordTime > 24 * 60 * 60 * 1000) {
            time = format.format(new Date(recordTime));
        } else {
            time = "昨天";
        }
        tvHead.setText(time);

        // Later rows hide the header when their day matches the previous item's day, so only the
        // first notice of each day shows it.
        if (position == 0) {
            tvHead.setVisibility(View.VISIBLE);
        } else {
            NormalMsgBean.DataBeanX.DataBean.PageListBean tmp = getData().get(position - 1);
            long tt = tmp.getToPushTime();
            if (TextUtils.equals(format.format(new Date(tt)), format.format(new Date(recordTime)))) {
                tvHead.setVisibility(View.GONE);
            } else {
                tvHead.setVisibility(View.VISIBLE);
            }
        }

        helper.setText(R.id.tv_status, item.getTitle())
                .setText(R.id.tv_order, item.getSummary())
                .setText(R.id.tv_time, new SimpleDateFormat("HH:mm", Locale.CHINESE).format(new Date(item.getToPushTime())));
    }
}
