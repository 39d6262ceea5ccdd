/*
 * Answers one page request for points records. rows and hasNext give the PageFillObserver base the
 * page list and the next-page flag from the answer's nested data, and onPage writes the page this
 * request asked for to IntegralDetailActivity's pageNo.
 */
package com.zl.newenergy.ui.activity;

import android.support.v4.widget.SwipeRefreshLayout;

import com.zl.newenergy.bean.IntegralDetailBean;
import com.zl.newenergy.net.helper.PageFillObserver;
import com.zl.newenergy.ui.adapter.IntegralDetailAdapter;

import java.util.List;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Answer of ConvertApi.getIntegralDetail: one page of points records into IntegralDetailActivity's
 * list; the page shown becomes its pageNo.
 */
class IntegralDetailObserver extends PageFillObserver<IntegralDetailBean, IntegralDetailBean.DataBeanX.DataBean.PageListBean> {
    private final IntegralDetailActivity host;
    /**
     * Page number this request asked for, kept apart from the pageNo handed to the base; this one
     * is what reaches the host.
     */
    private final int page;

    IntegralDetailObserver(IntegralDetailActivity host, SwipeRefreshLayout swipe, CompositeDisposable disposables,
                           int pageNo, IntegralDetailAdapter adapter, int page) {
        super(swipe, disposables, pageNo, adapter);
        this.host = host;
        this.page = page;
    }

    @Override
    protected List<IntegralDetailBean.DataBeanX.DataBean.PageListBean> rows(IntegralDetailBean bean) {
        // Assumes both nested data levels are present in the answer.
        return bean.getData().getData().getPageList();
    }

    @Override
    protected boolean hasNext(IntegralDetailBean bean) {
        return bean.getData().getData().isHasNext();
    }

    @Override
    protected void onPage(int pageNo) {
        // The argument is not used; the page fixed at construction is stored, so the host's next
        // request counts on from the page this request asked for.
        host.pageNo = page;
    }
}
