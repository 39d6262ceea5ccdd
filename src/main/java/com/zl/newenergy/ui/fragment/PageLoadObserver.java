/*
 * Lets PageFillObserver fill CommunityMsgFragment's news list from a MsgBean answer. The base
 * class gets the swipe layout, the requested pageNo and the adapter. This class says where the
 * rows and the has-next flag sit in the bean, and records the loaded page on the fragment.
 */
package com.zl.newenergy.ui.fragment;

import android.support.v4.widget.SwipeRefreshLayout;

import com.zl.newenergy.bean.MsgBean;
import com.zl.newenergy.net.helper.PageFillObserver;
import com.zl.newenergy.ui.adapter.MsgAdapter;

import java.util.List;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Answer of ApiService2.getMsgList: one page of news into CommunityMsgFragment's list; the page
 * shown becomes its pageNo.
 */
class PageLoadObserver extends PageFillObserver<MsgBean, MsgBean.DataBeanX.DataBean.PageListBean> {
    private final CommunityMsgFragment host;
    private final int page;

    PageLoadObserver(CommunityMsgFragment host, SwipeRefreshLayout swipe, CompositeDisposable disposables, int pageNo,
                     MsgAdapter adapter, int page) {
        super(swipe, disposables, pageNo, adapter);
        this.host = host;
        this.page = page;
    }

    @Override
    protected List<MsgBean.DataBeanX.DataBean.PageListBean> rows(MsgBean bean) {
        // The rows sit two data levels deep: the response's data, then its data, then pageList.
        return bean.getData().getData().getPageList();
    }

    @Override
    protected boolean hasNext(MsgBean bean) {
        return bean.getData().getData().isHasNext();
    }

    @Override
    protected void onPage(int pageNo) {
        // The page given at construction becomes host.pageNo, so the fragment's page counter moves
        // only once this answer arrives.
        host.pageNo = page;
    }
}
