package com.zl.newenergy.mvp.view;

import com.zl.newenergy.bean.RechargeBean;
import com.zl.newenergy.bean.RechargeListBean;

/**
 * A screen that recharges through {@link com.zl.newenergy.mvp.presenter.RechargePresenter}.
 */
public interface RechargeView {

    void showLoading();

    void hideLoading();

    /** The recharge options could not be loaded. */
    void error();

    /** An order was placed; the bean holds what its pay channel needs to start. */
    void onRechargeSuccess(RechargeBean bean);

    void onRechargeListSuccess(RechargeListBean bean);
}
