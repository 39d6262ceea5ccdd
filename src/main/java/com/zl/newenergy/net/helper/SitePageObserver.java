/*
 * Gives PageFillObserver the rows and the next-page flag read from a SiteBean page, so site list
 * screens only add their own callbacks.
 */
package com.zl.newenergy.net.helper;

import android.support.v4.widget.SwipeRefreshLayout;

import com.zl.newenergy.bean.SiteBean;
import com.zl.newenergy.ui.adapter.SiteListAdapter;

import java.util.List;

import io.reactivex.disposables.CompositeDisposable;

/**
 * {@link PageFillObserver} for one page of sites (SiteBean): an answer without a page holds no rows
 * and ends load-more.
 */
public abstract class SitePageObserver extends PageFillObserver<SiteBean, SiteBean.DataBeanX.DataBean.PageListBean> {

    protected SitePageObserver(SwipeRefreshLayout swipe, CompositeDisposable disposables, int pageNo,
                               SiteListAdapter adapter) {
        super(swipe, disposables, pageNo, adapter);
    }

    @Override
    protected List<SiteBean.DataBeanX.DataBean.PageListBean> rows(SiteBean bean) {
        // getData() must be non-null here; only the inner page may be absent, and a null row list
        // becomes an empty page in PageFillObserver.
        SiteBean.DataBeanX.DataBean page = bean.getData().getData();
        return page == null ? null : page.getPageList();
    }

    @Override
    protected boolean hasNext(SiteBean bean) {
        SiteBean.DataBeanX.DataBean page = bean.getData().getData();
        return page != null && page.isHasNext();
    }
}
