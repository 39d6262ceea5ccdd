package com.zl.newenergy.ui.fragment;

import android.support.v4.widget.SwipeRefreshLayout;

import com.zl.newenergy.bean.CommunityBean;
import com.zl.newenergy.net.helper.PageFillObserver;
import com.zl.newenergy.ui.adapter.SiteCommentAdapter;

import java.util.List;

import io.reactivex.disposables.CompositeDisposable;

/**
 * One page of SiteCommentFragment's comments: page 1 replaces the rows, a later page adds to them
 * and becomes the fragment's pageNo; load-more ends when the server has no next page.
 */
class CommentPageObserver extends PageFillObserver<CommunityBean, CommunityBean.DataBean.PageListBean> {
    private final SiteCommentFragment fragment;

    CommentPageObserver(SiteCommentFragment fragment, SwipeRefreshLayout swipe, CompositeDisposable disposables,
                        int requestedPage, SiteCommentAdapter adapter, int pageNo) {
        super(swipe, disposables, requestedPage, adapter);
        this.fragment = fragment;
    }

    @Override
    protected List<CommunityBean.DataBean.PageListBean> rows(CommunityBean bean) {
        CommunityBean.DataBean page = bean.getData();
        return page == null ? null : page.getPageList();
    }

    @Override
    protected boolean hasNext(CommunityBean bean) {
        CommunityBean.DataBean page = bean.getData();
        return page != null && page.isHasNext();
    }

    @Override
    protected void onPage(int page) {
        fragment.pageNo = page;
    }
}
