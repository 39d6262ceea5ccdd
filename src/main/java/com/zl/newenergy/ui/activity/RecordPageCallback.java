package com.zl.newenergy.ui.activity;

import android.support.v4.widget.SwipeRefreshLayout;

import com.zl.newenergy.bean.CustomerBean;
import com.zl.newenergy.net.helper.PageObserver;
import com.zl.newenergy.ui.adapter.CustomerAdapter;

import io.reactivex.disposables.CompositeDisposable;

/**
 * One page of the consumption records, grouped by month under month rows; page 1 starts the
 * grouping afresh.
 */
class RecordPageCallback extends PageObserver<CustomerBean> {
    private final CustomerRecordActivity activity;
    private final CustomerAdapter adapter;
    private final int page;

    RecordPageCallback(CustomerRecordActivity activity, SwipeRefreshLayout swipe, CompositeDisposable disposables,
                       int pageNo, CustomerAdapter adapter, int page) {
        super(swipe, disposables, pageNo, adapter);
        this.activity = activity;
        this.adapter = adapter;
        this.page = page;
    }

    @Override
    protected void onSuccess(CustomerBean bean) {
        activity.pageNo = page;
        if (pageNo == 1) {
            adapter.setNewData(null);
        }
        CustomerBean.DataBean.DataInfoBean data = bean.getData().getDataInfo();
        showPage(activity.groupByMonth(data.getPageList()), data.isHasNext());
    }
}
