/*
 * Feeds one page of consumption records to the shared paging observer after regrouping them by
 * month, clearing the adapter first on page 1 and writing a page number fixed at construction back
 * onto CustomerRecordActivity.
 */
package com.zl.newenergy.ui.activity;

import android.support.v4.widget.SwipeRefreshLayout;

import com.zl.newenergy.bean.CustomerBean;
import com.zl.newenergy.net.helper.PageFillObserver;
import com.zl.newenergy.ui.adapter.CustomerAdapter;

import java.util.List;

import io.reactivex.disposables.CompositeDisposable;

/**
 * One page of the consumption records, grouped by month under month rows; page 1 starts the
 * grouping afresh.
 */
class RecordPageCallback extends PageFillObserver<CustomerBean, CustomerBean.DataBean.DataInfoBean.PageListBean> {
    private final CustomerRecordActivity activity;
    /**
     * This is kept so that page 1 can clear the list before its rows arrive.
     */
    private final CustomerAdapter adapter;
    /**
     * This is the page this request loads; 1 means a fresh list.
     */
    private final int pageNo;
    /**
     * This value is written to activity.pageNo on success, apart from pageNo.
     */
    private final int page;

    RecordPageCallback(CustomerRecordActivity activity, SwipeRefreshLayout swipe, CompositeDisposable disposables,
                       int pageNo, CustomerAdapter adapter, int page) {
        super(swipe, disposables, pageNo, adapter);
        this.activity = activity;
        this.adapter = adapter;
        this.pageNo = pageNo;
        this.page = page;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected List<CustomerBean.DataBean.DataInfoBean.PageListBean> rows(CustomerBean bean) {
        // On page 1 the old rows are dropped first, so month grouping starts afresh instead of
        // continuing after stale rows.
        if (pageNo == 1) {
            adapter.setNewData(null);
        }
        // The base receives the grouped rows, not the raw page list.
        return activity.groupByMonth(bean.getData().getDataInfo().getPageList());
    }

    @Override
    protected boolean hasNext(CustomerBean bean) {
        return bean.getData().getDataInfo().isHasNext();
    }

    @Override
    protected void onPage(int pageNo) {
        // activity.pageNo takes the page given at construction, whatever value the base passes in
        // here.
        activity.pageNo = page;
    }
}
