package com.zl.newenergy.ui.activity;

import com.sollevia.fastlib.widget.LoadingDialog;
import com.zl.newenergy.dialog.TipDialog;
import com.zl.newenergy.net.helper.JsonAnswerObserver;

import org.json.JSONObject;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Answer of the no-sense payment status: whether it is opened and preferred. Asked from the open
 * button (showDialog) while not opened, it offers the bank's signing page, reached through the
 * signed address built from the answer.
 */
class OpenCallback extends JsonAnswerObserver {
    private final AvoidPayActivity host;
    private final boolean showDialog;

    OpenCallback(AvoidPayActivity host, LoadingDialog loadingDialog, CompositeDisposable disposables, boolean showDialog) {
        super(loadingDialog, disposables);
        this.host = host;
        this.showDialog = showDialog;
    }

    @Override
    protected void onAnswer(JSONObject data) throws Exception {
        JSONObject status = data.getJSONObject("data");
        host.opened = status.optInt("isOpen");
        host.priority = status.optInt("payType");
        host.refreshPayButton();
        if (showDialog && host.opened == 0) {
            String url = host.buildSignedUrl(status.optString("signUrl"), status.optString("appid"), status.optString("mobile"),
                    status.optString("traceNo"), status.optString("redirectUrl"), status.optString("clientKey"));
            new TipDialog(host, "", "是否前往建设银行开通无感支付", "再想想", "去开通",
                    () -> AgentWebActivity.openUrl(host, "无感支付", url)).show();
        }
    }
}
