package com.zl.newenergy.ui.adapter;

import android.content.Context;

import com.zl.newenergy.bean.RechargeListBean.DataBean.DataInfoBean.FundAuthBean;

import java.util.List;

/**
 * The pre-authorisation amounts.
 */
public class FundAuthAdapter extends AmountChoiceAdapter<FundAuthBean> {

    public FundAuthAdapter(Context context, List<FundAuthBean> data) {
        super(context, data);
    }

    @Override
    int amountOf(FundAuthBean item) {
        return item.getAmount();
    }

    @Override
    String noteOf(FundAuthBean item) {
        return item.getName();
    }
}
