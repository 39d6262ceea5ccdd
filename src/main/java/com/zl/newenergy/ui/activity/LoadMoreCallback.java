/*
 * Answers one page request for pre-authorisation records. rows and hasNext give the
 * PageFillObserver base the page list and the next-page flag, read directly under the answer's
 * data, and onPage records the requested page in AuthorityRecordActivity's page field.
 */
package com.zl.newenergy.ui.activity;

import android.support.v4.widget.SwipeRefreshLayout;

import com.zl.newenergy.bean.AuthorityRecordBean;
import com.zl.newenergy.net.helper.PageFillObserver;
import com.zl.newenergy.ui.adapter.AuthorityAdapter;

import java.util.List;

import io.reactivex.disposables.CompositeDisposable;

/**
 * One page of the pre-authorisation records.
 */
class LoadMoreCallback extends PageFillObserver<AuthorityRecordBean, AuthorityRecordBean.DataBean.PageListBean> {
    private final AuthorityRecordActivity activity;
    /**
     * Page this request asked for, written to the activity.
     */
    private final int page;

    LoadMoreCallback(AuthorityRecordActivity activity, SwipeRefreshLayout swipe, CompositeDisposable disposables,
                     int pageNo, AuthorityAdapter adapter, int page) {
        super(swipe, disposables, pageNo, adapter);
        this.activity = activity;
        this.page = page;
    }

    @Override
    protected List<AuthorityRecordBean.DataBean.PageListBean> rows(AuthorityRecordBean bean) {
        // Here the page list sits one data level down, where the other page answers in these files
        // nest it two levels deep.
        return bean.getData().getPageList();
    }

    @Override
    protected boolean hasNext(AuthorityRecordBean bean) {
        return bean.getData().isHasNext();
    }

    @Override
    protected void onPage(int pageNo) {
        activity.page = page;
    }
}
