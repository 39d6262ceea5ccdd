package com.zl.newenergy.ui.activity;

import com.zl.newenergy.net.helper.JsonObserver;

import io.reactivex.disposables.CompositeDisposable;

/**
 * RobotActivity's report of a tapped question (ApiService2.clickNormalQuestion); the answer is
 * already on screen, so a success shows nothing.
 */
class ClickQuestionObserver extends JsonObserver {

    ClickQuestionObserver(RobotActivity activity, CompositeDisposable disposables) {
        super(disposables);
    }

    @Override
    protected void onData(Object data) {
    }
}
