package com.zl.newenergy.ui.activity;

import android.support.v4.widget.SwipeRefreshLayout;

import com.zl.newenergy.bean.SiteBean;
import com.zl.newenergy.net.helper.NetObserver;
import com.zl.newenergy.ui.adapter.SiteListAdapter;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.CompositeDisposable;

/**
 * One page of SiteListActivity's sites: page 1 replaces the rows, a later page adds to them
 * and becomes the activity's pageNo; load-more ends when the server has no next page.
 */
class SiteListResponseObserver extends NetObserver<SiteBean> {
    private final SiteListActivity activity;
    private final int requestedPage;
    private final SiteListAdapter adapter;
    private final int pageNo;

    SiteListResponseObserver(SiteListActivity activity, SwipeRefreshLayout swipe, CompositeDisposable disposables,
                             int requestedPage, SiteListAdapter adapter, int pageNo) {
        super(swipe, disposables);
        this.activity = activity;
        this.requestedPage = requestedPage;
        this.adapter = adapter;
        this.pageNo = pageNo;
    }

    @Override
    protected void onSuccess(SiteBean siteBean) {
        SiteBean.DataBeanX.DataBean page = siteBean.getData().getData();
        List<SiteBean.DataBeanX.DataBean.PageListBean> rows = page == null || page.getPageList() == null
                ? new ArrayList<>() : page.getPageList();
        if (requestedPage == 1) {
            adapter.setNewData(rows);
        } else {
            adapter.addData(rows);
        }
        activity.pageNo = pageNo;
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
