package com.zl.newenergy.ui.activity;

import android.text.TextUtils;

import com.zl.newenergy.net.helper.JsonDataObserver;
import com.zl.newenergy.utils.SpUtils;

import org.json.JSONObject;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Answer of CommentApi.getPersonInfo: the member's counts of posts, comments and likes received
 * go to PersonHomeActivity's header; the nickname and avatar are stored, which the header follows.
 */
class PersonInfoObserver extends JsonDataObserver {
    private final PersonHomeActivity host;

    PersonInfoObserver(PersonHomeActivity host, CompositeDisposable disposables) {
        super(disposables);
        this.host = host;
    }

    @Override
    protected void onData(Object data) {
        JSONObject info = (JSONObject) data;
        host.mTvDynamic.setText(String.format("%s 动态", info.optInt("dynamicNum")));
        host.mTvComment.setText(String.format("%s 评论", info.optInt("commentNum")));
        host.mTvPraise.setText(String.format("%s 点赞", info.optInt("praiseNum")));
        if (!TextUtils.isEmpty(info.optString("nickName"))) {
            SpUtils.putString("nickName", info.optString("nickName"));
        }
        if (!TextUtils.isEmpty(info.optString("headPortrait"))) {
            SpUtils.putString("headPortrait", info.optString("headPortrait"));
        }
    }
}
