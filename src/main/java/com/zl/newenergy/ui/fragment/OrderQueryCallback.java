package com.zl.newenergy.ui.fragment;

import com.zl.newenergy.net.helper.JsonDataObserver;
import com.zl.newenergy.utils.ToastUtils;

import org.json.JSONObject;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Tells whether the server has the recharge order as paid (status 1) or still unpaid.
 */
class OrderQueryCallback extends JsonDataObserver {

    OrderQueryCallback(NormalRechargeFragment fragment, CompositeDisposable disposables) {
        super(disposables);
    }

    @Override
    protected void onData(Object data) {
        ToastUtils.show(((JSONObject) data).optInt("status") == 1 ? "充值成功" : "订单未支付");
    }
}
