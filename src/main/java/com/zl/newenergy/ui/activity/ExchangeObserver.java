package com.zl.newenergy.ui.activity;

import com.sollevia.fastlib.widget.LoadingDialog;
import com.zl.newenergy.net.helper.JsonDataObserver;
import com.zl.newenergy.utils.SpUtils;
import com.zl.newenergy.utils.ToastUtils;

import org.json.JSONObject;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Answer of ConvertApi.exchange: the member's points left after the exchange are stored as
 * "integralValue" (the mall's header follows that key) and the detail screen closes.
 */
class ExchangeObserver extends JsonDataObserver {
    private final MallDetailActivity host;

    ExchangeObserver(MallDetailActivity host, LoadingDialog loadingDialog, CompositeDisposable disposables) {
        super(loadingDialog, disposables);
        this.host = host;
    }

    @Override
    protected void onData(Object data) {
        SpUtils.putString("integralValue", ((JSONObject) data).optString("integralValue", "0"));
        ToastUtils.show("兑换成功");
        host.finish();
    }
}
