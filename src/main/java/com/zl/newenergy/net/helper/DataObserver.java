package com.zl.newenergy.net.helper;

import com.sollevia.fastlib.widget.LoadingDialog;

import org.json.JSONObject;

import io.reactivex.disposables.CompositeDisposable;

/**
 * {@link BaseObserver} for an answer taken as JSON text: an envelope that says it failed (msg not
 * "OK" or data.flag false) goes to onError with the server's message; otherwise onData gets the
 * payload, data.data (a JSONObject, a JSONArray or null).
 */
public abstract class DataObserver extends BaseObserver<String> {

    public DataObserver(CompositeDisposable disposables) {
        super(disposables);
    }

    public DataObserver(LoadingDialog loadingDialog, CompositeDisposable disposables) {
        super(loadingDialog, disposables);
    }

    @Override
    protected void onSuccess(String json) {
        try {
            JSONObject answer = new JSONObject(json);
            JSONObject data = answer.optJSONObject("data");
            if (!"OK".equals(answer.optString("msg")) || data == null || !data.optBoolean("flag")) {
                String message = data == null || data.isNull("message") ? answer.optString("msg") : data.optString("message");
                onError(new ApiException(message));
                return;
            }
            onData(data.isNull("data") ? null : data.get("data"));
        } catch (Exception e) {
            onError(e);
        }
    }

    protected abstract void onData(Object data) throws Exception;
}
