/*
 * Binds one charging-order record into a list row: a day header, a review badge, order number,
 * status text, duration, energy, start time and total fee. The header is hidden when the previous
 * entry in getData() falls on the same day, so same-day records must sit next to each other for it
 * to appear once per day. Clicks on the badge and the row container are reported through the base
 * adapter's child click listener.
 */
package com.zl.newenergy.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelmerix.primeunioncharge.R;
import com.zl.newenergy.bean.ChargeInfoBean;
import com.sollevia.fastlib.widget.ButtonBgUi;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class OrderAdapter extends BaseQuickAdapter<ChargeInfoBean.DataBeanX.DataBean.PageListBean, BaseViewHolder> {

    public OrderAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChargeInfoBean.DataBeanX.DataBean.PageListBean item) {
        // The adapter position is used below to look up the previous record in getData().
        final int position = helper.getAdapterPosition();
        ButtonBgUi timeView = helper.getView(R.id.btn_time);
        long currTime = System.currentTimeMillis();
        // Days are compared as "yyyy-MM-dd" text, so two times match only when they fall on the
        // same local calendar date.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINESE);
        String nowTimeStr = dateFormat.format(new Date(currTime));
        String itemTimeStr = dateFormat.format(new Date(item.getCreateTime()));
        boolean isToday = TextUtils.equals(nowTimeStr, itemTimeStr);
        // This checks only that the record is at most 86,400,000 ms old; because the same-day case
        // is tested first, a record made at 23:00 and seen at 01:00 the next day (2 hours old,
        // different date) gets the yesterday label, while one 30 hours old shows its date.
        boolean isYesterday = (currTime - item.getCreateTime()) <= 24 * 60 * 60 * 1000;
        String showTimeStr;
        if (isToday) {
            showTimeStr = "今天";
        } else if (isYesterday) {
            showTimeStr = "昨天";
        } else {
            showTimeStr = dateFormat.format(new Date(item.getCreateTime()));
        }
        timeView.setText(showTimeStr);
        if (position == 0) {
            timeView.setVisibility(View.VISIBLE);
        } else {
            // When the previous record formats to the same day, the header is hidden, so a run of
            // same-day records shows it only on the first row.
            ChargeInfoBean.DataBeanX.DataBean.PageListBean lastItem = getData().get(position - 1);
            String lastTimeStr = dateFormat.format(new Date(lastItem.getCreateTime()));
            //时间相等不显示this，不等于，才显示
            timeView.setVisibility(TextUtils.equals(lastTimeStr, itemTimeStr) ? View.GONE : View.VISIBLE);
        }

        TextView whetherEvalView = helper.getView(R.id.tv_state);
        // The badge appears only for status 7 with isComment 0; every other case hides it.
        if (item.getChargeStatus() == 7 && item.getIsComment() == 0) {
            whetherEvalView.setVisibility(View.VISIBLE);
            whetherEvalView.setText("待点评");
        } else {
            whetherEvalView.setVisibility(View.GONE);
            whetherEvalView.setText("已点评");
        }

        // The fee is realPayAmount divided by 100 and rounded half-up to two places, so 1999 shows
        // "19.99"; a missing bill shows "0.00".
        helper.setText(R.id.tv_order, String.format("订单号：%s", item.getId()))
                .setText(R.id.tv_statue, getStatusText(item.getChargeStatus()))
                .setText(R.id.tv_time, String.format("时长：%s 分钟", item.getChargeInterval()))
                .setText(R.id.tv_power, String.format("电量：%s 度", item.getPowerCharged()))
                .addOnClickListener(R.id.tv_state)
                .addOnClickListener(R.id.layout)
                .setText(R.id.tv_create_time, String.format("订单开始时间：%s",
                        new SimpleDateFormat("yyyy年MM月dd HH:mm:ss", Locale.CHINESE).format(new Date(item.getCreateTime()))))
                .setText(R.id.tv_fee, String.format("总费用：%s元", new BigDecimal(item.getChargeBillVO() == null ? 0 : item.getChargeBillVO().getRealPayAmount())
                        .divide(new BigDecimal(100), 2, BigDecimal.ROUND_HALF_UP).toPlainString()));
    }

    /**
     * Maps the numeric charge status to its label; codes outside 0 to 8 give an empty string.
     */
    private String getStatusText(int statusCode) {
        String desc;
        switch (statusCode) {
            case 0:
                desc = "已创建";
                break;
            case 1:
                desc = "已取消或拒绝";
                break;
            case 2:
                desc = "充电中";
                break;
            case 3:
                desc = "已暂停";
                break;
            case 4:
                desc = "已结束";
                break;
            case 5:
                desc = "延误计费中";
                break;
            case 6:
                desc = "待支付";
                break;
            case 7:
                desc = "已支付";
                break;
            case 8:
                desc = "异常";
                break;
            default:
                desc = "";
        }
        return desc;
    }


}
