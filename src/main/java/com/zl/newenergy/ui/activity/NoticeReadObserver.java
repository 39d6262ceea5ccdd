package com.zl.newenergy.ui.activity;

import com.zl.newenergy.net.helper.JsonDataObserver;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Answer of ApiService2.markPushRead: the notice is read on the server; the message tab counts
 * again when it comes back.
 */
class NoticeReadObserver extends JsonDataObserver {

    NoticeReadObserver(NoticeActivity host, CompositeDisposable disposables) {
        super(disposables);
    }

    @Override
    protected void onData(Object data) {
    }
}
