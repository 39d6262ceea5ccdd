/*
 * Answers one page request for charges that can be invoiced. rows and hasNext give the
 * PageFillObserver base the page list and the next-page flag from the nested data, and onPage
 * records the requested page on InvoiceActivity and recomputes its summary.
 */
package com.zl.newenergy.ui.activity;

import android.support.v4.widget.SwipeRefreshLayout;

import com.zl.newenergy.bean.ChargeInfoBean;
import com.zl.newenergy.net.helper.PageFillObserver;
import com.zl.newenergy.ui.adapter.InvoiceAdapter;

import java.util.List;

import io.reactivex.disposables.CompositeDisposable;

/**
 * One page of the charges that may be invoiced; the summary follows the new rows.
 */
class InvoiceObserver extends PageFillObserver<ChargeInfoBean, ChargeInfoBean.DataBeanX.DataBean.PageListBean> {
    private final InvoiceActivity activity;
    /**
     * Page this request asked for, written to the activity's pageNo.
     */
    private final int page;

    InvoiceObserver(InvoiceActivity activity, SwipeRefreshLayout swipe, CompositeDisposable disposables, int pageNo,
                    InvoiceAdapter adapter, int page) {
        super(swipe, disposables, pageNo, adapter);
        this.activity = activity;
        this.page = page;
    }

    @Override
    protected List<ChargeInfoBean.DataBeanX.DataBean.PageListBean> rows(ChargeInfoBean bean) {
        return bean.getData().getData().getPageList();
    }

    @Override
    protected boolean hasNext(ChargeInfoBean bean) {
        return bean.getData().getData().isHasNext();
    }

    @Override
    protected void onPage(int pageNo) {
        activity.pageNo = page;
        // Called on every page answer, so the summary is redrawn after each page, not only the
        // first.
        activity.updateSummary();
    }
}
