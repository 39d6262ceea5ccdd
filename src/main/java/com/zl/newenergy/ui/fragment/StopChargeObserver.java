package com.zl.newenergy.ui.fragment;

import com.zl.newenergy.net.helper.JsonAnswerObserver;
import com.zl.newenergy.utils.ToastUtils;

import org.json.JSONObject;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Answer of stopCharge: the server's message shows and the record is asked for again, which
 * shows the ended charge or, once it is settled, switches the home screen back.
 */
class StopChargeObserver extends JsonAnswerObserver {
    private final ChargeFragment host;

    StopChargeObserver(ChargeFragment host, CompositeDisposable disposables) {
        super(disposables);
        this.host = host;
    }

    @Override
    protected void onAnswer(JSONObject data) {
        ToastUtils.show(data.optString("message", "已停止充电"));
        host.loadBill();
    }
}
