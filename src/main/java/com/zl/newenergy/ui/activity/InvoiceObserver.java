package com.zl.newenergy.ui.activity;

import android.support.v4.widget.SwipeRefreshLayout;

import com.zl.newenergy.bean.ChargeInfoBean;
import com.zl.newenergy.net.helper.PageObserver;
import com.zl.newenergy.ui.adapter.InvoiceAdapter;

import io.reactivex.disposables.CompositeDisposable;

/**
 * One page of the charges that may be invoiced; the summary follows the new rows.
 */
class InvoiceObserver extends PageObserver<ChargeInfoBean> {
    private final InvoiceActivity activity;
    private final int page;

    InvoiceObserver(InvoiceActivity activity, SwipeRefreshLayout swipe, CompositeDisposable disposables, int pageNo,
                    InvoiceAdapter adapter, int page) {
        super(swipe, disposables, pageNo, adapter);
        this.activity = activity;
        this.page = page;
    }

    @Override
    protected void onSuccess(ChargeInfoBean bean) {
        activity.pageNo = page;
        ChargeInfoBean.DataBeanX.DataBean data = bean.getData().getData();
        showPage(data.getPageList(), data.isHasNext());
        activity.updateSummary();
    }
}
