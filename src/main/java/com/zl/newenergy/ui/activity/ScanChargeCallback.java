package com.zl.newenergy.ui.activity;

import android.view.View;

import com.sollevia.fastlib.widget.LoadingDialog;
import com.zl.newenergy.net.helper.JsonAnswerObserver;

import org.json.JSONObject;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Answer of the scanner's startCharge: the result area shows the server's message with the
 * success or failure icon; after a start the home screen is told to show the charge dialog.
 */
class ScanChargeCallback extends JsonAnswerObserver {
    private final CaptureActivity host;

    ScanChargeCallback(CaptureActivity host, LoadingDialog loadingDialog, CompositeDisposable disposables) {
        super(loadingDialog, disposables);
        this.host = host;
    }

    @Override
    protected void onAnswer(JSONObject data) {
        host.showDialog = true;
        host.mTvTips.setText(data.optString("message", "充电启动成功"));
        host.mLlLayout.setVisibility(View.VISIBLE);
        host.showScanResult(true);
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        host.mTvTips.setText(e instanceof ApiException ? e.getMessage() : "充电启动失败");
        host.mLlLayout.setVisibility(View.VISIBLE);
        host.showScanResult(false);
    }
}
