package com.zl.newenergy.net.helper;

import android.support.v4.widget.SwipeRefreshLayout;

import com.sollevia.fastlib.widget.LoadingDialog;

import org.json.JSONObject;

import io.reactivex.disposables.CompositeDisposable;
import okhttp3.ResponseBody;

/**
 * {@link BaseObserver} for calls answered as raw JSON (a String or a ResponseBody): the envelope
 * {msg, data: {flag, message, data}} is checked as for the beans (a failure goes to onError with
 * the server's message), and onData gets the innermost data (a JSONObject, JSONArray, plain value
 * or JSONObject.NULL).
 */
public abstract class JsonObserver extends BaseObserver<Object> {

    public JsonObserver(CompositeDisposable disposables) {
        super(disposables);
    }

    public JsonObserver(LoadingDialog loadingDialog, CompositeDisposable disposables) {
        super(loadingDialog, disposables);
    }

    public JsonObserver(SwipeRefreshLayout swipe, CompositeDisposable disposables) {
        super(swipe, disposables);
    }

    @Override
    public void onNext(Object answer) {
        JSONObject data = answerOf(answer, this);
        if (data != null) {
            onData(data.opt("data") == null ? JSONObject.NULL : data.opt("data"));
        }
    }

    /**
     * The data level {flag, message, data} of an answer (a String or a ResponseBody) whose
     * envelope says it succeeded; else null, the failure handed to the observer's onError.
     */
    static JSONObject answerOf(Object answer, BaseObserver<?> observer) {
        JSONObject data;
        try {
            JSONObject root = new JSONObject(answer instanceof ResponseBody ? ((ResponseBody) answer).string() : String.valueOf(answer));
            if (!"OK".equals(root.optString("msg"))) {
                observer.onError(new ApiException(root.optString("msg", "请求失败")));
                return null;
            }
            data = root.optJSONObject("data");
        } catch (Exception e) {
            observer.onError(e);
            return null;
        }
        if (data == null || !data.optBoolean("flag")) {
            observer.onError(new ApiException(data == null ? "请求失败" : data.optString("message", "请求失败")));
            return null;
        }
        return data;
    }

    /** The innermost data of an answer whose envelope says it succeeded. */
    protected abstract void onData(Object data);
}
