package com.zl.newenergy.ui.activity;

import com.zl.newenergy.net.helper.JsonObserver;

import io.reactivex.disposables.CompositeDisposable;

/**
 * FeedbackMainActivity's summary call (ApiService2.feedbackSummary), made once the replies are on
 * screen: the server counts them as read from then on; the screen itself shows nothing more.
 */
class FeedbackSummaryObserver extends JsonObserver {

    FeedbackSummaryObserver(FeedbackMainActivity activity, CompositeDisposable disposables) {
        super(disposables);
    }

    @Override
    protected void onData(Object data) {
    }
}
