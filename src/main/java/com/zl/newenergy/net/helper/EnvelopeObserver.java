package com.zl.newenergy.net.helper;

import com.sollevia.fastlib.widget.LoadingDialog;

import org.json.JSONException;
import org.json.JSONObject;

import io.reactivex.disposables.CompositeDisposable;

/**
 * {@link BaseObserver} for a call answered as JSON text: an envelope {code, msg, time, data: {flag,
 * message, data}} that says it failed goes to onError with the server's message; otherwise
 * onData gets its {flag, message, data} level.
 */
public abstract class EnvelopeObserver extends BaseObserver<String> {

    public EnvelopeObserver(CompositeDisposable disposables) {
        super(disposables);
    }

    public EnvelopeObserver(LoadingDialog loadingDialog, CompositeDisposable disposables) {
        super(loadingDialog, disposables);
    }

    @Override
    protected void onSuccess(String answer) {
        try {
            JSONObject envelope = new JSONObject(answer);
            JSONObject body = envelope.optJSONObject("data");
            if (!"OK".equals(envelope.optString("msg")) || body == null || !body.optBoolean("flag")) {
                String message = body == null ? envelope.optString("msg") : body.optString("message");
                onError(new ApiException(message.isEmpty() ? "请求失败" : message));
                return;
            }
            onData(body);
        } catch (JSONException e) {
            onError(new ApiException("请求失败"));
        }
    }

    protected abstract void onData(JSONObject body) throws JSONException;
}
