package com.zl.newenergy.ui.activity;

import com.zl.newenergy.net.helper.JsonDataObserver;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Answer of ApiService2.markPushTypeRead: MsgActivity's push type is read on the server; the
 * message tab counts again when it comes back. A failure is not shown.
 */
class PushTypeObserver extends JsonDataObserver {

    PushTypeObserver(MsgActivity host, CompositeDisposable disposables) {
        super(disposables);
    }

    @Override
    protected void onData(Object data) {
    }

    @Override
    public void onError(Throwable e) {
    }
}
