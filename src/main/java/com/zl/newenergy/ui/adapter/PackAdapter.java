/*
 * Recharge-pack cells: each shows the pack's amount in cents, with a note of the bonus in yuan, or
 * the pack's name when no bonus is given.
 */
package com.zl.newenergy.ui.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.zl.newenergy.bean.RechargeListBean.DataBean.DataInfoBean.ActivityBean;

import java.math.BigDecimal;
import java.util.List;

/**
 * The recharge packs of the running activity: the amount and what it gives on top.
 */
public class PackAdapter extends AmountChoiceAdapter<ActivityBean> {

    public PackAdapter(Context context, List<ActivityBean> data) {
        super(context, data);
    }

    @Override
    int amountOf(ActivityBean item) {
        return item.getAmount();
    }

    @Override
    String noteOf(ActivityBean item) {
        if (TextUtils.isEmpty(item.getGiveAmount())) {
            return item.getName();
        }
        // giveAmount is a string of cents, so "1000" shows as "送10.00元", and it must parse as a
        // decimal number.
        return String.format("送%s元", new BigDecimal(item.getGiveAmount()).divide(new BigDecimal(100), 2, BigDecimal.ROUND_HALF_UP).toPlainString());
    }
}
