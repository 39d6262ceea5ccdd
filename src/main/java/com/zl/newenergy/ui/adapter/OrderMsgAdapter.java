/*
 * Renders order messages in two row kinds: type 0 rows, backed by OrderFirstBean, carry a day
 * label, an arrow for expanded or collapsed state and a clickable open_view, while type 1 rows,
 * backed by OrderSecondBean, show status title, time and order number. Both kinds then fill a
 * money line and a type tag from the charge status through showFirstStatus or showSecondStatus,
 * which apply the same rules to the two bean classes. Items must report type 0 or 1 and be
 * instances of the matching bean, since convert casts without checking.
 */
package com.zl.newenergy.ui.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.pelmerix.primeunioncharge.R;
import com.zl.newenergy.bean.OrderFirstBean;
import com.zl.newenergy.bean.OrderSecondBean;
import com.sollevia.fastlib.utils.DensityUtils;
import com.sollevia.fastlib.widget.ButtonBgUi;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class OrderMsgAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * Type 0 is tied to the head layout and type 1 to the plain message layout; no other type has
     * a registered layout.
     */
    public OrderMsgAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(0, R.layout.item_order_msg_head_layout);
        addItemType(1, R.layout.item_order_msg_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        switch (item.getItemType()) {
            case 0: {
                ButtonBgUi timeView = helper.getView(R.id.btn_time);
                OrderFirstBean data = (OrderFirstBean) item;
                long currTime = System.currentTimeMillis();
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINESE);
                String nowTimeStr = dateFormat.format(new Date(currTime));
                String itemTimeStr = dateFormat.format(new Date(data.getPushTime()));
                boolean isToday = TextUtils.equals(nowTimeStr, itemTimeStr);
                // Anything not on today's date but at most 24 hours old shows the yesterday label;
                // older messages show yyyy-MM-dd.
                boolean isYesterday = (currTime - data.getPushTime()) <= 24 * 60 * 60 * 1000;
                String showTimeStr;
                if (isToday) {
                    showTimeStr = "今天";
                } else if (isYesterday) {
                    showTimeStr = "昨天";
                } else {
                    showTimeStr = dateFormat.format(new Date(data.getPushTime()));
                }
                timeView.setText(showTimeStr);
                // The day label is shown on every head row, with no comparison against the
                // previous item.
                timeView.setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_status, data.getChargeStatusTitle())
                        .setText(R.id.tv_time, new SimpleDateFormat("HH:mm", Locale.CHINESE).format(new Date(data.getPushTime())))
                        .setText(R.id.tv_order, String.format("订单号：%s", data.getChargeRecordId()))
                        .addOnClickListener(R.id.layout)
                        .addOnClickListener(R.id.open_view);
                TextView moneyView = helper.getView(R.id.tv_money);
                TextView typeView = helper.getView(R.id.tv_type);
                TextView detailView = helper.getView(R.id.tv_detail);
                // 6 dp is converted to pixels for the current display and used as the gap between
                // the detail text and its arrow.
                detailView.setCompoundDrawablePadding((int) DensityUtils.dp2px(detailView.getContext(), 6));
                // The arrow points down when the head item is expanded and right when collapsed;
                // taps on open_view are reported through the child click listener.
                if (data.isExpanded()) {
                    detailView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_down_order, 0);
                } else {
                    detailView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_right, 0);
                }
                showFirstStatus(Integer.valueOf(data.getChargeStatus()), moneyView, typeView, data);
                break;
            }
            case 1: {
                OrderSecondBean secondBean = (OrderSecondBean) item;
                helper.setText(R.id.tv_status, secondBean.getChargeStatusTitle())
                        .setText(R.id.tv_time, new SimpleDateFormat("HH:mm", Locale.CHINESE).format(new Date(secondBean.getPushTime())))
                        .setText(R.id.tv_order, String.format("订单号：%s", secondBean.getChargeRecordId()))
                        .addOnClickListener(R.id.layout);
                TextView moneyView = helper.getView(R.id.tv_money);
                TextView typeView = helper.getView(R.id.tv_type);
                showSecondStatus(Integer.valueOf(secondBean.getChargeStatus()), moneyView, typeView, secondBean);
                break;
            }
        }
    }

    /**
     * Both views are first reset to visible, empty and grey, because recycled rows would otherwise
     * keep the text, colour or visibility of the row they last showed. Statuses 0, 1 and 2 hide
     * the tag; 4 and 6 show energy charged; 5 and 7 divide an amount by 100 and round half-up to
     * two places, so a delay fee of 50 shows "0.50" and a total of 2345 shows "23.45". Codes 3, 8
     * or any other leave both views blank and grey.
     */
    private void showSecondStatus(int status, TextView moneyView, TextView typeView, OrderSecondBean bean) {
        moneyView.setText("");
        typeView.setText("");
        moneyView.setVisibility(View.VISIBLE);
        moneyView.setTextColor(Color.parseColor("#9CA3A8"));
        typeView.setVisibility(View.VISIBLE);
        typeView.setTextColor(Color.parseColor("#9CA3A8"));
        switch (status) {
            case 0:
                moneyView.setText("已创建");
                // INVISIBLE keeps the tag's space in the layout, unlike GONE.
                typeView.setVisibility(View.INVISIBLE);
                break;
            case 1:
                moneyView.setText("已取消或拒绝");
                typeView.setVisibility(View.INVISIBLE);
                break;
            case 2:
                moneyView.setText("充电中");
                moneyView.setTextColor(Color.parseColor("#31CD98"));
                typeView.setVisibility(View.INVISIBLE);
                break;
            case 4:
                moneyView.setText(String.format("本次充电：%s度", bean.getPowerCharged()));
                typeView.setText("待拔枪");
                typeView.setTextColor(Color.parseColor("#008DFF"));
                break;
            case 5:
                moneyView.setText(String.format("延时计费标准：%s元/分钟", new BigDecimal(bean.getFeeDelay()).divide(new BigDecimal(100), 2, BigDecimal.ROUND_HALF_UP).toPlainString()));
                typeView.setText("延时中");
                typeView.setTextColor(Color.parseColor("#FF342B"));
                break;
            case 6:
                moneyView.setText(String.format("本次充电：%s度", bean.getPowerCharged()));
                typeView.setText("待支付");
                typeView.setTextColor(Color.parseColor("#ff8a29"));
                break;
            case 7:
                moneyView.setText(String.format("消费金额：%s元", new BigDecimal(bean.getFeeTotal()).divide(new BigDecimal(100), 2, BigDecimal.ROUND_HALF_UP).toPlainString()));
                typeView.setText("结算成功");
                break;
        }
    }

    /**
     * Same mapping as showSecondStatus, applied to an OrderFirstBean; the two must change together
     * to keep head and plain rows consistent.
     */
    private void showFirstStatus(int status, TextView moneyView, TextView typeView, OrderFirstBean bean) {
        moneyView.setText("");
        typeView.setText("");
        moneyView.setVisibility(View.VISIBLE);
        moneyView.setTextColor(Color.parseColor("#9CA3A8"));
        typeView.setVisibility(View.VISIBLE);
        typeView.setTextColor(Color.parseColor("#9CA3A8"));
        switch (status) {
            case 0:
                moneyView.setText("已创建");
                typeView.setVisibility(View.INVISIBLE);
                break;
            case 1:
                moneyView.setText("已取消或拒绝");
                typeView.setVisibility(View.INVISIBLE);
                break;
            case 2:
                moneyView.setText("充电中");
                moneyView.setTextColor(Color.parseColor("#31CD98"));
                typeView.setVisibility(View.INVISIBLE);
                break;
            case 4:
                moneyView.setText(String.format("本次充电：%s度", bean.getPowerCharged()));
                typeView.setText("待拔枪");
                typeView.setTextColor(Color.parseColor("#008DFF"));
                break;
            case 5:
                moneyView.setText(String.format("延时计费标准：%s元/分钟", new BigDecimal(bean.getFeeDelay()).divide(new BigDecimal(100), 2, BigDecimal.ROUND_HALF_UP).toPlainString()));
                typeView.setText("延时中");
                typeView.setTextColor(Color.parseColor("#FF342B"));
                break;
            case 6:
                moneyView.setText(String.format("本次充电：%s度", bean.getPowerCharged()));
                typeView.setText("待支付");
                typeView.setTextColor(Color.parseColor("#ff8a29"));
                break;
            case 7:
                moneyView.setText(String.format("消费金额：%s元", new BigDecimal(bean.getFeeTotal()).divide(new BigDecimal(100), 2, BigDecimal.ROUND_HALF_UP).toPlainString()));
                typeView.setText("结算成功");
                break;
        }
    }
}
