/*
 * When the feedback submission returns data, shows a thank-you toast and finishes
 * FeedbackNewActivity. Only onData is overridden, so every other outcome follows JsonObserver.
 */
package com.zl.newenergy.ui.activity;

import com.sollevia.fastlib.widget.LoadingDialog;
import com.zl.newenergy.net.helper.JsonObserver;
import com.zl.newenergy.utils.ToastUtils;

import io.reactivex.disposables.CompositeDisposable;

/**
 * FeedbackNewActivity's submission (ApiService2.addFeedback): on success the screen closes.
 */
class FeedbackCommitObserver extends JsonObserver {
    private final FeedbackNewActivity activity;

    FeedbackCommitObserver(FeedbackNewActivity activity, LoadingDialog loadingDialog, CompositeDisposable disposables) {
        super(loadingDialog, disposables);
        this.activity = activity;
    }

    @Override
    protected void onData(Object data) {
        // The toast is shown before finish so that it appears over the screen the user returns to.
        ToastUtils.show("提交成功，感谢您的反馈");
        activity.finish();
    }
}
