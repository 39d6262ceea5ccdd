package com.zl.newenergy.ui.activity;

import android.support.v4.widget.SwipeRefreshLayout;

import com.zl.newenergy.bean.AuthorityRecordBean;
import com.zl.newenergy.net.helper.PageObserver;
import com.zl.newenergy.ui.adapter.AuthorityAdapter;

import io.reactivex.disposables.CompositeDisposable;

/**
 * One page of the pre-authorisation records.
 */
class LoadMoreCallback extends PageObserver<AuthorityRecordBean> {
    private final AuthorityRecordActivity activity;
    private final int page;

    LoadMoreCallback(AuthorityRecordActivity activity, SwipeRefreshLayout swipe, CompositeDisposable disposables,
                     int pageNo, AuthorityAdapter adapter, int page) {
        super(swipe, disposables, pageNo, adapter);
        this.activity = activity;
        this.page = page;
    }

    @Override
    protected void onSuccess(AuthorityRecordBean bean) {
        activity.page = page;
        showPage(bean.getData().getPageList(), bean.getData().isHasNext());
    }
}
