package com.zl.newenergy.net.helper;

import android.support.v4.widget.SwipeRefreshLayout;

import com.sollevia.fastlib.widget.LoadingDialog;

import org.json.JSONException;
import org.json.JSONObject;

import io.reactivex.disposables.CompositeDisposable;

/**
 * {@link BaseObserver} for an answer read as text: the envelope {code, msg, data: {flag, message,
 * data}} (or the forum's {code, msg, data}) is checked as BaseObserver checks the beans, and
 * onData gets the payload (a JSONObject, JSONArray, number, text or null).
 */
public abstract class JsonDataObserver extends BaseObserver<String> {

    public JsonDataObserver(CompositeDisposable disposables) {
        super(disposables);
    }

    public JsonDataObserver(LoadingDialog loadingDialog, CompositeDisposable disposables) {
        super(loadingDialog, disposables);
    }

    public JsonDataObserver(SwipeRefreshLayout swipe, CompositeDisposable disposables) {
        super(swipe, disposables);
    }

    protected abstract void onData(Object data) throws JSONException;

    @Override
    public void onNext(String answer) {
        try {
            JSONObject json = new JSONObject(answer);
            Object data = json.opt("data");
            if (data instanceof JSONObject && ((JSONObject) data).has("flag")) {
                JSONObject body = (JSONObject) data;
                if (!body.optBoolean("flag")) {
                    onError(new ApiException(body.optString("message", "请求失败")));
                    return;
                }
                data = body.opt("data");
            } else if (!"0000".equals(json.optString("code"))) {
                onError(new ApiException(json.optString("msg", "请求失败")));
                return;
            }
            onData(data == JSONObject.NULL ? null : data);
        } catch (JSONException e) {
            onError(e);
        }
    }
}
