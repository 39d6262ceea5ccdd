/*
 * Answers one page request for notices. rows and hasNext give the PageFillObserver base the page
 * list and the next-page flag from the nested data, and onPage writes the requested page to
 * NoticeActivity's page field.
 */
package com.zl.newenergy.ui.activity;

import android.support.v4.widget.SwipeRefreshLayout;

import com.zl.newenergy.bean.NormalMsgBean;
import com.zl.newenergy.net.helper.PageFillObserver;
import com.zl.newenergy.ui.adapter.NoticeAdapter;

import java.util.List;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Answer of ApiService2.getNoticePage: one page of notices into NoticeActivity's list; the page
 * shown becomes its page.
 */
class NoticePageObserver extends PageFillObserver<NormalMsgBean, NormalMsgBean.DataBeanX.DataBean.PageListBean> {
    private final NoticeActivity host;
    /**
     * Page this request asked for; this value, not the base's pageNo, reaches the host.
     */
    private final int page;

    NoticePageObserver(NoticeActivity host, SwipeRefreshLayout swipe, CompositeDisposable disposables, int pageNo,
                       NoticeAdapter adapter, int page) {
        super(swipe, disposables, pageNo, adapter);
        this.host = host;
        this.page = page;
    }

    @Override
    protected List<NormalMsgBean.DataBeanX.DataBean.PageListBean> rows(NormalMsgBean bean) {
        // Assumes both nested data levels are present in the answer.
        return bean.getData().getData().getPageList();
    }

    @Override
    protected boolean hasNext(NormalMsgBean bean) {
        return bean.getData().getData().isHasNext();
    }

    @Override
    protected void onPage(int pageNo) {
        // The argument is not used; the page stored at construction is, so the next request counts
        // from it.
        host.page = page;
    }
}
