/*
 * Ordinary recharge cells: each shows the item's amount in cents as the price and its name as the
 * line under it.
 */
package com.zl.newenergy.ui.adapter;

import android.content.Context;

import com.zl.newenergy.bean.RechargeListBean.DataBean.DataInfoBean.OrdinaryBean;

import java.util.List;

/**
 * The ordinary recharge amounts.
 */
public class RechargeAmountAdapter extends AmountChoiceAdapter<OrdinaryBean> {

    public RechargeAmountAdapter(Context context, List<OrdinaryBean> data) {
        super(context, data);
    }

    @Override
    int amountOf(OrdinaryBean item) {
        return item.getAmount();
    }

    @Override
    String noteOf(OrdinaryBean item) {
        // The name is shown as it is, with no bonus computed for ordinary amounts.
        return item.getName();
    }
}
