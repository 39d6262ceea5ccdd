/*
 * Answers one page request for invoice applications. rows and hasNext give the PageFillObserver
 * base the page list and the next-page flag from the answer's nested data, and onPage records the
 * requested page on InvoiceHistoryActivity.
 */
package com.zl.newenergy.ui.activity;

import android.support.v4.widget.SwipeRefreshLayout;

import com.zl.newenergy.bean.InvoiceBean;
import com.zl.newenergy.net.helper.PageFillObserver;
import com.zl.newenergy.ui.adapter.InvoiceHistoryAdapter;

import java.util.List;

import io.reactivex.disposables.CompositeDisposable;

/**
 * One page of the member's invoice applications.
 */
class InvoiceHistoryObserver extends PageFillObserver<InvoiceBean, InvoiceBean.DataBeanX.DataBean.PageListBean> {
    private final InvoiceHistoryActivity activity;
    /**
     * Page number this request asked for; it, not the base's pageNo, goes to the activity.
     */
    private final int page;

    InvoiceHistoryObserver(InvoiceHistoryActivity activity, SwipeRefreshLayout swipe, CompositeDisposable disposables,
                           int pageNo, InvoiceHistoryAdapter adapter, int page) {
        super(swipe, disposables, pageNo, adapter);
        this.activity = activity;
        this.page = page;
    }

    @Override
    protected List<InvoiceBean.DataBeanX.DataBean.PageListBean> rows(InvoiceBean bean) {
        // Assumes both nested data levels are present in the answer.
        return bean.getData().getData().getPageList();
    }

    @Override
    protected boolean hasNext(InvoiceBean bean) {
        return bean.getData().getData().isHasNext();
    }

    @Override
    protected void onPage(int pageNo) {
        // Stores the requested page rather than the argument, so the activity's next request
        // starts from it.
        activity.pageNo = page;
    }
}
