package com.zl.newenergy.ui.activity;

import com.sollevia.fastlib.widget.LoadingDialog;
import com.zl.newenergy.net.helper.JsonDataObserver;
import com.zl.newenergy.utils.ToastUtils;

import org.json.JSONObject;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Tells the user whether the recharge order that came back from a payment app was paid
 * (status 1) or is still unpaid.
 */
class PayResultObserver extends JsonDataObserver {

    PayResultObserver(WalletActivity activity, LoadingDialog loadingDialog, CompositeDisposable disposables) {
        super(loadingDialog, disposables);
    }

    @Override
    protected void onData(Object data) {
        ToastUtils.show(((JSONObject) data).optInt("status") == 1 ? "充值成功" : "订单未支付");
    }
}
