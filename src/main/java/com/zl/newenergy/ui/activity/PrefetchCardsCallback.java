/*
 * Adapts one page of prefetch cards to the shared paging observer: it says where the rows and the
 * more-pages flag sit in the answer and writes the page number back onto PrefetchCardActivity,
 * while the base, given the spinner and adapter, does the rest.
 */
package com.zl.newenergy.ui.activity;

import android.support.v4.widget.SwipeRefreshLayout;

import com.zl.newenergy.bean.PrefetchCardBean;
import com.zl.newenergy.net.helper.PageFillObserver;
import com.zl.newenergy.ui.adapter.PrefetchCardAdapter;

import java.util.List;

import io.reactivex.disposables.CompositeDisposable;

/**
 * One page of the member's usable prefetch cards.
 */
class PrefetchCardsCallback extends PageFillObserver<PrefetchCardBean, PrefetchCardBean.DataBean.PageListBean> {
    private final PrefetchCardActivity activity;

    PrefetchCardsCallback(PrefetchCardActivity activity, SwipeRefreshLayout swipe, CompositeDisposable disposables,
                          int pageNo, PrefetchCardAdapter adapter) {
        super(swipe, disposables, pageNo, adapter);
        this.activity = activity;
    }

    @Override
    protected List<PrefetchCardBean.DataBean.PageListBean> rows(PrefetchCardBean bean) {
        // The rows sit under data.pageList of the answer.
        return bean.getData().getPageList();
    }

    @Override
    protected boolean hasNext(PrefetchCardBean bean) {
        // The server's hasNext flag decides whether another page can load.
        return bean.getData().isHasNext();
    }

    @Override
    protected void onPage(int pageNo) {
        // This keeps PrefetchCardActivity.pageNo equal to the page the base reports.
        activity.pageNo = pageNo;
    }
}
