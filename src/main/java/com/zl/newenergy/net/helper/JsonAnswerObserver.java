package com.zl.newenergy.net.helper;

import android.support.v4.widget.SwipeRefreshLayout;

import com.sollevia.fastlib.widget.LoadingDialog;

import org.json.JSONObject;

import io.reactivex.disposables.CompositeDisposable;

/**
 * {@link BaseObserver} for a call answered as JSON text {msg, data: {flag, message, data}}: a
 * failed envelope goes to onError with the server's message; a good one hands its data level
 * (flag, message and the payload under "data") to onAnswer.
 */
public abstract class JsonAnswerObserver extends BaseObserver<String> {

    public JsonAnswerObserver(CompositeDisposable disposables) {
        super(disposables);
    }

    public JsonAnswerObserver(LoadingDialog loadingDialog, CompositeDisposable disposables) {
        super(loadingDialog, disposables);
    }

    public JsonAnswerObserver(SwipeRefreshLayout swipe, CompositeDisposable disposables) {
        super(swipe, disposables);
    }

    protected abstract void onAnswer(JSONObject data) throws Exception;

    @Override
    protected void onSuccess(String answer) {
        JSONObject data = JsonObserver.answerOf(answer, this);
        if (data == null) {
            return;
        }
        try {
            onAnswer(data);
        } catch (Exception e) {
            onError(e);
        }
    }
}
