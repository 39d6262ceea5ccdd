/*
 * Answers one page request for messages. rows and hasNext give the PageFillObserver base the page
 * list and the next-page flag from the nested data, and onPage writes the requested page to
 * MsgActivity's page field.
 */
package com.zl.newenergy.ui.activity;

import android.support.v4.widget.SwipeRefreshLayout;

import com.zl.newenergy.bean.MsgBean;
import com.zl.newenergy.net.helper.PageFillObserver;
import com.zl.newenergy.ui.adapter.MsgAdapter;

import java.util.List;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Answer of ApiService2.getMessagePage: one page of messages into MsgActivity's list; the page
 * shown becomes its page.
 */
class MsgPageObserver extends PageFillObserver<MsgBean, MsgBean.DataBeanX.DataBean.PageListBean> {
    private final MsgActivity host;
    /**
     * Page this request asked for; this value, not the base's pageNo, reaches the host.
     */
    private final int page;

    MsgPageObserver(MsgActivity host, SwipeRefreshLayout swipe, CompositeDisposable disposables, int pageNo,
                    MsgAdapter adapter, int page) {
        super(swipe, disposables, pageNo, adapter);
        this.host = host;
        this.page = page;
    }

    @Override
    protected List<MsgBean.DataBeanX.DataBean.PageListBean> rows(MsgBean bean) {
        // Assumes both nested data levels are present in the answer.
        return bean.getData().getData().getPageList();
    }

    @Override
    protected boolean hasNext(MsgBean bean) {
        return bean.getData().getData().isHasNext();
    }

    @Override
    protected void onPage(int pageNo) {
        // The argument is not used; the page stored at construction is.
        host.page = page;
    }
}
