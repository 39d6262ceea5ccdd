package com.zl.newenergy.ui.activity;

import com.zl.newenergy.net.helper.JsonObserver;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Answer of CommentApi.markMessagesRead: the list already shows what was read; the message tab
 * counts again when it comes back.
 */
class MarkReadCallback extends JsonObserver {

    MarkReadCallback(ReceiveCommentActivity host, CompositeDisposable disposables) {
        super(disposables);
    }

    @Override
    protected void onData(Object data) {
    }
}
