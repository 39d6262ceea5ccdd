/*
 * Lists charging orders for invoicing, grouped under month headers. Each row compares its creation
 * month with the item before it in getData() to decide whether to show the header, so orders from
 * the same month must be adjacent. The first row also shows a rule link that opens a
 * ChargeInformDialog. Amounts are divided by 100 and shown with two decimals. The row background
 * follows the terminal invoice apply flag.
 */
package com.zl.newenergy.ui.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelmerix.primeunioncharge.R;
import com.zl.newenergy.bean.ChargeInfoBean;
import com.zl.newenergy.dialog.ChargeInformDialog;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class InvoiceAdapter extends BaseQuickAdapter<ChargeInfoBean.DataBeanX.DataBean.PageListBean, BaseViewHolder> {

    public InvoiceAdapter(int layoutId) {
        super(layoutId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChargeInfoBean.DataBeanX.DataBean.PageListBean item) {
        int position = helper.getAdapterPosition();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM", Locale.CHINESE);
        long currentTime = System.currentTimeMillis();
        long recordTime = item.getCreateTime();
        String time;
        // The header reads "本月" when the record falls in the current year and month. Otherwise it
        // shows only the month number, so a record from March of another year reads "03月".
        if (TextUtils.equals(format.format(new Date(currentTime)), format.format(new Date(recordTime)))) {
            time = "本月";
        } else {
            time = String.format("%s月", new SimpleDateFormat("MM", Locale.CHINESE).format(new Date(recordTime)));
        }

        TextView tvHead = helper.getView(R.id.tv_head);
        LinearLayout llHead = helper.getView(R.id.ll_layout);
        tvHead.setText(time);
        // Position 0 always shows the header and the rule link. Later rows show the header only
        // when their year and month differ from the row above.
        if (position == 0) {
            llHead.setVisibility(View.VISIBLE);
            helper.setVisible(R.id.tv_rule, true);
            View tvRule = helper.getView(R.id.tv_rule);
            tvRule.setVisibility(View.VISIBLE);
            // The listener is set again each time position 0 is bound, replacing any earlier
            // listener on the same view.
            tvRule.setOnClickListener(v -> {
                new ChargeInformDialog(tvRule.getContext(), 2).show();
            });
        } else {
            // Reads the previous item from the adapter data, so this relies on position being at
            // least 1 and on getData() matching what is displayed.
            ChargeInfoBean.DataBeanX.DataBean.PageListBean tmp = getData().get(position - 1);
            long tt = tmp.getCreateTime();
            if (TextUtils.equals(format.format(new Date(tt)), format.format(new Date(recordTime)))) {
                llHead.setVisibility(View.GONE);
            } else {
                llHead.setVisibility(View.VISIBLE);
            }
            // Hiding the rule link here matters because holders are recycled, and a holder that
            // last showed position 0 would otherwise keep the link visible.
            helper.setVisible(R.id.tv_rule, false);
        }

        ChargeInfoBean.DataBeanX.DataBean.PageListBean.ChargeBillVOBean chargeBillVO = item.getChargeBillVO();
        // Clicks on tv_detail go to the adapter's child click listener instead of being handled
        // here.
        helper.setText(R.id.tv_order, String.format("订单号: %s", item.getId()))
                .setText(R.id.tv_name, item.getChargeSiteBO().getName())
                .setChecked(R.id.cb_item, item.isSelect())
                .setText(R.id.tv_time, String.format("订单开始时间：%s", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINESE).format(new Date(item.getCreateTime()))))
                .addOnClickListener(R.id.tv_detail);
        // Without a bill or a consumption record, both amounts show as 0元. The background still
        // follows the invoice apply flag and is greyed when the flag is 0.
        if (chargeBillVO == null || chargeBillVO.getMemberConsumptionBO() == null) {
            helper.setText(R.id.tv_electric, "支付金额: 0元")
                    .setText(R.id.tv_money, "0元");
            helper.setBackgroundColor(R.id.ll_layout_sub, Color.parseColor(item.getTerminalInvoiceApply() == 0 ? "#DDDDDD" : "#FFFFFF"));
        } else {
            ChargeInfoBean.DataBeanX.DataBean.PageListBean.ChargeBillVOBean.MemberConsumptionBOBean info = chargeBillVO.getMemberConsumptionBO();
            // The pay amount is divided by -100, which flips the sign as well as scaling, so -1250
            // becomes 12.50. The open ticket amount is divided by 100, so 3000 gives 30.00. Both
            // round half up to two places.
            helper.setText(R.id.tv_electric, String.format("支付金额: %s元", new BigDecimal(info.getRealPayAmount()).divide(new BigDecimal(-100), 2, BigDecimal.ROUND_HALF_UP).toPlainString()))
                    .setText(R.id.tv_money, String.format("%s元", new BigDecimal(chargeBillVO.getOpenTicketAmount()).divide(new BigDecimal(100), 2, BigDecimal.ROUND_HALF_UP).toPlainString()));
            if (item.getTerminalInvoiceApply() == 0) {
                helper.setBackgroundColor(R.id.ll_layout_sub, Color.parseColor("#DDDDDD"));
            } else {
                helper.setBackgroundColor(R.id.ll_layout_sub, Color.parseColor("#FFFFFF"));
            }
        }
    }
}
