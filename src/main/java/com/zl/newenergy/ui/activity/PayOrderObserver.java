package com.zl.newenergy.ui.activity;

import com.zl.newenergy.bean.NoticeH5Bean;
import com.zl.newenergy.bean.RechargeBean;
import com.zl.newenergy.net.helper.NetObserver;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.disposables.CompositeDisposable;

/**
 * AgentWebActivity's pay-order check (ApiService2.queryPayOrder): an order the server reports paid
 * is announced (NoticeH5Bean), so the page hears of it; an unpaid one shows the server's message.
 */
class PayOrderObserver extends NetObserver<RechargeBean> {

    PayOrderObserver(AgentWebActivity activity, CompositeDisposable disposables) {
        super(disposables);
    }

    @Override
    protected void onSuccess(RechargeBean bean) {
        EventBus.getDefault().post(new NoticeH5Bean(bean.getData().getOutTradeNo()));
    }
}
