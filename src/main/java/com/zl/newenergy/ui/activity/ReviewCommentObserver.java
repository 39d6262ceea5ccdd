package com.zl.newenergy.ui.activity;

import android.app.Activity;
import android.content.Intent;

import com.zl.newenergy.net.helper.JsonObserver;
import com.zl.newenergy.utils.ToastUtils;

import io.reactivex.disposables.CompositeDisposable;

/**
 * ReviewActivity's rating (ApiService2.comment): on success the form locks and the list screen is
 * told the row's new rating ("locate", "type").
 */
class ReviewCommentObserver extends JsonObserver {
    private final ReviewActivity activity;
    private final int level;

    ReviewCommentObserver(ReviewActivity activity, CompositeDisposable disposables, int level) {
        super(disposables);
        this.activity = activity;
        this.level = level;
    }

    @Override
    protected void onData(Object data) {
        ToastUtils.show("评价成功");
        activity.lockReviewed();
        Intent result = new Intent();
        result.putExtra("locate", activity.getIntent().getIntExtra("locate", 0));
        result.putExtra("type", level);
        activity.setResult(Activity.RESULT_OK, result);
    }
}
