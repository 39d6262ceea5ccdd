package com.zl.newenergy.ui.activity;

import com.zl.newenergy.net.helper.JsonDataObserver;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Answer of ApiService2.updatePushType: the activity pushes count as seen on the server; the
 * message tab counts again when it comes back.
 */
class SpecialPushObserver extends JsonDataObserver {

    SpecialPushObserver(SpecialActiveActivity host, CompositeDisposable disposables) {
        super(disposables);
    }

    @Override
    protected void onData(Object data) {
    }
}
