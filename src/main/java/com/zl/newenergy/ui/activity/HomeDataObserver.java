package com.zl.newenergy.ui.activity;

import com.zl.newenergy.net.helper.JsonAnswerObserver;

import org.json.JSONObject;

import io.reactivex.disposables.CompositeDisposable;

/**
 * MainActivity's unread count: the server's unread messages (msgNum) and unread comments
 * (commentNum, shown as a dot) go to the messages tab's badge with the unread order messages.
 */
class HomeDataObserver extends JsonAnswerObserver {
    private final MainActivity activity;

    HomeDataObserver(MainActivity activity, CompositeDisposable disposables) {
        super(disposables);
        this.activity = activity;
    }

    @Override
    protected void onAnswer(JSONObject body) {
        JSONObject data = body.optJSONObject("data");
        activity.refreshUnreadBadge(data == null ? 0 : data.optInt("msgNum"), data == null ? 0 : data.optInt("commentNum"));
    }
}
