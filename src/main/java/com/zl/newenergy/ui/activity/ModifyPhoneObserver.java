package com.zl.newenergy.ui.activity;

import com.sollevia.fastlib.widget.LoadingDialog;
import com.zl.newenergy.net.helper.JsonAnswerObserver;
import com.zl.newenergy.utils.SpUtils;
import com.zl.newenergy.utils.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

import io.reactivex.disposables.CompositeDisposable;

/**
 * ModifyPhoneActivity's change: done, the member's new phone is stored and shown, and leaving the
 * screen returns to the home screen's own tab; refused, the dialog shows why.
 */
class ModifyPhoneObserver extends JsonAnswerObserver {
    private final ModifyPhoneActivity activity;

    ModifyPhoneObserver(ModifyPhoneActivity activity, LoadingDialog loadingDialog, CompositeDisposable disposables) {
        super(loadingDialog, disposables);
        this.activity = activity;
    }

    @Override
    protected void onAnswer(JSONObject body) throws JSONException {
        String phone = body.getJSONObject("data").getString("phone");
        SpUtils.putString("phone", phone);
        activity.mTvPhone.setText(String.format("当前手机号为%s", phone));
        activity.fromMain = true;
        if (activity.dialog != null) activity.dialog.dismiss();
        ToastUtils.show("手机号修改成功");
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        if (e instanceof ApiException && activity.dialog != null) activity.dialog.showError(e.getMessage());
    }
}
