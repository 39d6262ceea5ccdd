package com.zl.newenergy.ui.activity;

import android.content.Intent;

import com.sollevia.fastlib.widget.LoadingDialog;
import com.zl.newenergy.net.helper.JsonAnswerObserver;
import com.zl.newenergy.utils.ToastUtils;

import org.json.JSONObject;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Answer of the pile-number screen's startCharge: once started, back to the home screen, which
 * shows the charge dialog; a refusal shows the server's message and the screen stays.
 */
class ChargeCallback extends JsonAnswerObserver {
    private final InputNoChargeActivity host;

    ChargeCallback(InputNoChargeActivity host, LoadingDialog loadingDialog, CompositeDisposable disposables) {
        super(loadingDialog, disposables);
        this.host = host;
    }

    @Override
    protected void onAnswer(JSONObject data) {
        ToastUtils.show(data.optString("message", "充电启动成功"));
        Intent intent = new Intent(host, MainActivity.class);
        intent.putExtra("show_dialog", true);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        host.startActivity(intent);
        host.finish();
    }
}
