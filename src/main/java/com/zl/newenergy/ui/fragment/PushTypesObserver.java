package com.zl.newenergy.ui.fragment;

import com.zl.newenergy.net.helper.JsonDataObserver;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Answer of ApiService2.submitPushTypes: the news pushes count as seen on the server; the message
 * tab counts again when it comes back.
 */
class PushTypesObserver extends JsonDataObserver {

    PushTypesObserver(CommunityMsgFragment host, CompositeDisposable disposables) {
        super(disposables);
    }

    @Override
    protected void onData(Object data) {
    }
}
