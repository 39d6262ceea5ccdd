/*
 * Handles the raw JSON answer to ChargePileFragment's start-charge request. It reads the data
 * object and checks its flag. On success it brings MainActivity back to the front. Otherwise it
 * shows the server's message.
 */
package com.zl.newenergy.ui.fragment;

import android.content.Intent;

import com.sollevia.fastlib.widget.LoadingDialog;
import com.zl.newenergy.net.helper.GsonObserver;
import com.zl.newenergy.ui.activity.MainActivity;
import com.zl.newenergy.utils.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

import io.reactivex.disposables.CompositeDisposable;

/**
 * ChargePileFragment's start-charge order: once the server started the charge, the app goes back
 * to the home tab, which shows the running charge; a refusal shows the server's message.
 */
class PaymentObserver extends GsonObserver<String> {
    private final ChargePileFragment fragment;

    PaymentObserver(ChargePileFragment fragment, LoadingDialog loadingDialog, CompositeDisposable disposables) {
        super(loadingDialog, disposables);
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String answer) {
        JSONObject data;
        try {
            // A body that is not JSON, or that has no data object, goes to onError so the base
            // class's error handling runs, and nothing else happens here.
            data = new JSONObject(answer).getJSONObject("data");
        } catch (JSONException e) {
            onError(e);
            return;
        }
        // A missing flag counts as false, so the start is treated as refused; without a message
        // the fallback text is shown.
        if (!data.optBoolean("flag")) {
            ToastUtils.show(data.optString("message", "启动充电失败"));
            return;
        }
        ToastUtils.show("开始启动充电");
        Intent intent = new Intent(fragment.activity, MainActivity.class);
        intent.putExtra("backToHome", "backToHome");
        // CLEAR_TOP with SINGLE_TOP reuses a MainActivity already in the back stack, closes the
        // activities above it and hands it this intent instead of creating a new instance.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        fragment.startActivity(intent);
    }
}
