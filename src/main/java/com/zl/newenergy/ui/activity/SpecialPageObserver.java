/*
 * Fills SpecialActiveActivity's list with one page of activities from the getActivityList answer.
 * rows and hasNext give PageFillObserver the page list and the has-next flag, each read from the
 * answer's doubly nested data, and onPage records the page on the host.
 */
package com.zl.newenergy.ui.activity;

import android.support.v4.widget.SwipeRefreshLayout;

import com.zl.newenergy.bean.SpecialActiveBean;
import com.zl.newenergy.net.helper.PageFillObserver;
import com.zl.newenergy.ui.adapter.SpecialAdapter;

import java.util.List;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Answer of ApiService2.getActivityList: one page of activities into SpecialActiveActivity's
 * list; the page shown becomes its pageNo.
 */
class SpecialPageObserver extends PageFillObserver<SpecialActiveBean, SpecialActiveBean.DataBeanX.DataBean.PageListBean> {
    private final SpecialActiveActivity host;
    private final int page;

    SpecialPageObserver(SpecialActiveActivity host, SwipeRefreshLayout swipe, CompositeDisposable disposables,
                        int pageNo, SpecialAdapter adapter, int page) {
        super(swipe, disposables, pageNo, adapter);
        this.host = host;
        this.page = page;
    }

    @Override
    protected List<SpecialActiveBean.DataBeanX.DataBean.PageListBean> rows(SpecialActiveBean bean) {
        // Neither getData level is null-checked, so the answer must carry data.data.
        return bean.getData().getData().getPageList();
    }

    @Override
    protected boolean hasNext(SpecialActiveBean bean) {
        return bean.getData().getData().isHasNext();
    }

    @Override
    protected void onPage(int pageNo) {
        // Writes the page this observer was built with into host.pageNo, not the pageNo argument.
        host.pageNo = page;
    }
}
