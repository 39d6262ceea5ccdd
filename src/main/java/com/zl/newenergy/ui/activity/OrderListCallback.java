/*
 * Answers one page request for orders directly on BaseObserver. For page 1 the rows replace the
 * adapter's data, and for later pages they are appended. The requested page becomes
 * OrderListActivity's pageNo, and the next-page flag either completes or ends the adapter's
 * load-more footer. A failure on a later page marks the footer as failed.
 */
package com.zl.newenergy.ui.activity;

import android.support.v4.widget.SwipeRefreshLayout;

import com.zl.newenergy.bean.ChargeInfoBean;
import com.zl.newenergy.net.helper.BaseObserver;
import com.zl.newenergy.ui.adapter.OrderAdapter;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Answer of one page of orders: page 1 replaces the list, later pages are appended; the footer
 * ends when the server has no next page.
 */
class OrderListCallback extends BaseObserver<ChargeInfoBean> {
    private final OrderListActivity host;
    private final OrderAdapter adapter;
    private final int page;

    /**
     * The page parameter is not used; requestedPage decides between replacing and appending.
     */
    OrderListCallback(OrderListActivity host, SwipeRefreshLayout swipe, CompositeDisposable disposables, int page,
                      OrderAdapter adapter, int requestedPage) {
        super(swipe, disposables);
        this.host = host;
        this.adapter = adapter;
        this.page = requestedPage;
    }

    @Override
    protected void onSuccess(ChargeInfoBean answer) {
        // Missing data at either level becomes null here and an empty row list below, so such an
        // answer clears page 1 or appends nothing, and then ends the footer.
        ChargeInfoBean.DataBeanX.DataBean data = answer.getData() == null ? null : answer.getData().getData();
        List<ChargeInfoBean.DataBeanX.DataBean.PageListBean> rows =
                data == null || data.getPageList() == null ? new ArrayList<>() : data.getPageList();
        if (page == 1) {
            adapter.setNewData(rows);
        } else {
            adapter.addData(rows);
        }
        // Recorded even when the page comes back empty; for example, an empty page 3 still sets
        // pageNo to 3.
        host.pageNo = page;
        if (data != null && data.isHasNext()) {
            adapter.loadMoreComplete();
        } else {
            adapter.loadMoreEnd();
        }
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        // A failure on page 1 leaves the footer untouched.
        if (page > 1) {
            adapter.loadMoreFail();
        }
    }
}
