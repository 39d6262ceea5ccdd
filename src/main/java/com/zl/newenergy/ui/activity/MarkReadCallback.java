package com.zl.newenergy.ui.activity;

import com.zl.newenergy.net.helper.JsonDataObserver;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Answer of CommentApi.markMessagesRead: the list already shows what was read; the message tab
 * counts again when it comes back.
 */
class MarkReadCallback extends JsonDataObserver {

    MarkReadCallback(ReceiveCommentActivity host, CompositeDisposable disposables) {
        super(disposables);
    }

    @Override
    protected void onData(Object data) {
    }
}
