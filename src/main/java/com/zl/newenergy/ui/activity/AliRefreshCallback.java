/*
 * Handles the pre-authorisation amount answer for PrefetchAliActivity. It digs the fund-auth
 * amounts out of the nested answer, hands them to the screen's adapter and toggles the empty note.
 * The swipe layout and disposables go to BaseObserver's constructor.
 */
package com.zl.newenergy.ui.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import com.zl.newenergy.bean.RechargeListBean;
import com.zl.newenergy.net.helper.BaseObserver;

import java.util.List;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Answer of the pre-auth screen's amount list: the grid shows the pre-authorisation amounts, the
 * empty note when there are none.
 */
class AliRefreshCallback extends BaseObserver<RechargeListBean> {
    private final PrefetchAliActivity host;

    AliRefreshCallback(PrefetchAliActivity host, SwipeRefreshLayout swipe, CompositeDisposable disposables) {
        super(swipe, disposables);
        this.host = host;
    }

    @Override
    protected void onSuccess(RechargeListBean answer) {
        RechargeListBean.DataBean data = answer.getData();
        // A missing data or dataInfo level yields null instead of throwing, so an incomplete
        // answer is treated as no amounts.
        List<RechargeListBean.DataBean.DataInfoBean.FundAuthBean> amounts =
                data == null || data.getDataInfo() == null ? null : data.getDataInfo().getFundAuth();
        host.adapter.setData(amounts);
        // The empty note shows for both null and an empty list; for example, 0 amounts gives
        // VISIBLE and 3 amounts gives GONE.
        host.mLayoutEmptyMsg.setVisibility(amounts == null || amounts.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
