package com.zl.newenergy.ui.activity;

import com.zl.newenergy.net.helper.JsonAnswerObserver;
import com.zl.newenergy.utils.SpUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

import io.reactivex.disposables.CompositeDisposable;

/**
 * MainActivity's member info: every field of the member's record is stored as text under its own
 * name, where the tabs read it.
 */
class MemberInfoObserver extends JsonAnswerObserver {

    MemberInfoObserver(MainActivity activity, CompositeDisposable disposables) {
        super(disposables);
    }

    @Override
    protected void onAnswer(JSONObject body) throws JSONException {
        JSONObject member = body.getJSONObject("data");
        for (Iterator<String> keys = member.keys(); keys.hasNext(); ) {
            String key = keys.next();
            SpUtils.putString(key, member.getString(key));
        }
    }
}
