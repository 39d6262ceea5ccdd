package com.zl.newenergy.ui.activity;

import android.support.v4.widget.SwipeRefreshLayout;

import com.zl.newenergy.bean.InvoiceBean;
import com.zl.newenergy.net.helper.PageObserver;
import com.zl.newenergy.ui.adapter.InvoiceHistoryAdapter;

import io.reactivex.disposables.CompositeDisposable;

/**
 * One page of the member's invoice applications.
 */
class InvoiceHistoryObserver extends PageObserver<InvoiceBean> {
    private final InvoiceHistoryActivity activity;
    private final int page;

    InvoiceHistoryObserver(InvoiceHistoryActivity activity, SwipeRefreshLayout swipe, CompositeDisposable disposables,
                           int pageNo, InvoiceHistoryAdapter adapter, int page) {
        super(swipe, disposables, pageNo, adapter);
        this.activity = activity;
        this.page = page;
    }

    @Override
    protected void onSuccess(InvoiceBean bean) {
        activity.pageNo = page;
        InvoiceBean.DataBeanX.DataBean data = bean.getData().getData();
        showPage(data.getPageList(), data.isHasNext());
    }
}
