package com.zl.newenergy.ui.activity;

import android.support.v4.widget.SwipeRefreshLayout;

import com.zl.newenergy.bean.CommentPraiseBean;
import com.zl.newenergy.net.helper.BaseObserver;
import com.zl.newenergy.utils.ToastUtils;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Answer of CommentApi.getReceivedMessages: the likes or comments the member received fill
 * ReceiveCommentActivity's list, which are then all marked read.
 */
class CommentsCallback extends BaseObserver<CommentPraiseBean> {
    private final ReceiveCommentActivity host;

    CommentsCallback(ReceiveCommentActivity host, SwipeRefreshLayout swipe, CompositeDisposable disposables) {
        super(swipe, disposables);
        this.host = host;
    }

    @Override
    protected void onSuccess(CommentPraiseBean bean) {
        if (!"0000".equals(bean.getCode())) {
            ToastUtils.show(bean.getMsg());
            return;
        }
        host.adapter.setNewData(bean.getData());
        host.markAllRead();
    }
}
