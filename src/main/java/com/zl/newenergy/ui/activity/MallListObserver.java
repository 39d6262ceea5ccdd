/*
 * Answers one page request for mall goods. rows and hasNext give the PageFillObserver base the
 * page list and the next-page flag from the nested data, and onPage writes the requested page to
 * MallActivity's mPage.
 */
package com.zl.newenergy.ui.activity;

import android.support.v4.widget.SwipeRefreshLayout;

import com.zl.newenergy.bean.MallListBean;
import com.zl.newenergy.net.helper.PageFillObserver;
import com.zl.newenergy.ui.adapter.MallAdapter;

import java.util.List;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Answer of ConvertApi.mallList: one page of goods into MallActivity's grid; the page shown
 * becomes MallActivity.mPage.
 */
class MallListObserver extends PageFillObserver<MallListBean, MallListBean.DataBeanX.DataBean.PageListBean> {
    private final MallActivity host;
    /**
     * Page this request asked for; it, not the base's pageNo, ends up in mPage.
     */
    private final int page;

    MallListObserver(MallActivity host, SwipeRefreshLayout swipe, CompositeDisposable disposables, int pageNo,
                     MallAdapter adapter, int page) {
        super(swipe, disposables, pageNo, adapter);
        this.host = host;
        this.page = page;
    }

    @Override
    protected List<MallListBean.DataBeanX.DataBean.PageListBean> rows(MallListBean bean) {
        // Assumes both nested data levels are present in the answer.
        return bean.getData().getData().getPageList();
    }

    @Override
    protected boolean hasNext(MallListBean bean) {
        return bean.getData().getData().isHasNext();
    }

    @Override
    protected void onPage(int pageNo) {
        // The argument is not used; the page stored at construction is.
        host.mPage = page;
    }
}
