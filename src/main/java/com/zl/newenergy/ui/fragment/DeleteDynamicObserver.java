package com.zl.newenergy.ui.fragment;

import com.sollevia.fastlib.widget.LoadingDialog;
import com.zl.newenergy.net.helper.JsonDataObserver;
import com.zl.newenergy.utils.ToastUtils;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Answer of CommentApi.deleteDynamic from the member's page: the post leaves the list and the
 * page's counts are asked for again.
 */
class DeleteDynamicObserver extends JsonDataObserver {
    private final PersonCommunityFragment host;
    private final int position;

    DeleteDynamicObserver(PersonCommunityFragment host, LoadingDialog loadingDialog, CompositeDisposable disposables,
                          int position) {
        super(loadingDialog, disposables);
        this.host = host;
        this.position = position;
    }

    @Override
    protected void onData(Object data) {
        host.mAdapter.remove(position);
        ToastUtils.show("删除成功");
        if (host.mListener != null) {
            host.mListener.onRefresh();
        }
    }
}
