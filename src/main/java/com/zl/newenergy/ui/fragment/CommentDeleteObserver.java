/*
 * Handles the answer to deleting one comment in SiteCommentFragment. The raw JSON is parsed by
 * hand. If data.flag is true, the row at the captured position is removed; otherwise the server's
 * message is shown.
 */
package com.zl.newenergy.ui.fragment;

import com.sollevia.fastlib.widget.LoadingDialog;
import com.zl.newenergy.net.helper.GsonObserver;
import com.zl.newenergy.utils.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

import io.reactivex.disposables.CompositeDisposable;

/**
 * The deletion of one of SiteCommentFragment's comments: once the server deleted it, its row
 * goes; a refusal shows the server's message.
 */
class CommentDeleteObserver extends GsonObserver<String> {
    private final SiteCommentFragment fragment;
    private final int position;

    CommentDeleteObserver(SiteCommentFragment fragment, LoadingDialog loadingDialog, CompositeDisposable disposables,
                          int position) {
        super(loadingDialog, disposables);
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void onSuccess(String answer) {
        JSONObject data;
        try {
            // A body that is not JSON, or that has no data object, goes to onError like any other
            // failure.
            data = new JSONObject(answer).getJSONObject("data");
        } catch (JSONException e) {
            onError(e);
            return;
        }
        // A missing flag reads as false, so it counts as a refusal. The fallback text is used when
        // the answer has no message.
        if (!data.optBoolean("flag")) {
            ToastUtils.show(data.optString("message", "删除失败"));
            return;
        }
        ToastUtils.show("删除成功");
        // The list may have shrunk since the request was sent; an index past the current rows is
        // skipped and nothing is removed.
        if (position < fragment.adapter.getData().size()) {
            fragment.adapter.remove(position);
        }
    }
}
