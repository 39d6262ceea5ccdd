package com.zl.newenergy.ui.fragment;

import android.support.v4.widget.SwipeRefreshLayout;

import com.zl.newenergy.bean.CommunityBean;
import com.zl.newenergy.net.helper.NetObserver;
import com.zl.newenergy.ui.adapter.SiteCommentAdapter;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.CompositeDisposable;

/**
 * One page of SiteCommentFragment's comments: page 1 replaces the rows, a later page adds to them
 * and becomes the fragment's pageNo; load-more ends when the server has no next page.
 */
class CommentPageObserver extends NetObserver<CommunityBean> {
    private final SiteCommentFragment fragment;
    private final int requestedPage;
    private final SiteCommentAdapter adapter;
    private final int pageNo;

    CommentPageObserver(SiteCommentFragment fragment, SwipeRefreshLayout swipe, CompositeDisposable disposables,
                        int requestedPage, SiteCommentAdapter adapter, int pageNo) {
        super(swipe, disposables);
        this.fragment = fragment;
        this.requestedPage = requestedPage;
        this.adapter = adapter;
        this.pageNo = pageNo;
    }

    @Override
    protected void onSuccess(CommunityBean bean) {
        CommunityBean.DataBean page = bean.getData();
        List<CommunityBean.DataBean.PageListBean> rows = page == null || page.getPageList() == null
                ? new ArrayList<>() : page.getPageList();
        if (requestedPage == 1) {
            adapter.setNewData(rows);
        } else {
            adapter.addData(rows);
        }
        fragment.pageNo = pageNo;
        if (page != null && page.isHasNext()) {
            adapter.loadMoreComplete();
        } else {
            adapter.loadMoreEnd();
        }
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        if (requestedPage > 1) {
            adapter.loadMoreFail();
        }
    }
}
