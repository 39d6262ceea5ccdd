package com.zl.newenergy.ui.activity;

import android.support.v4.widget.SwipeRefreshLayout;

import com.zl.newenergy.bean.PrefetchCardBean;
import com.zl.newenergy.net.helper.PageObserver;
import com.zl.newenergy.ui.adapter.PrefetchCardAdapter;

import io.reactivex.disposables.CompositeDisposable;

/**
 * One page of the member's used-up or expired prefetch cards.
 */
class UnusedCardObserver extends PageObserver<PrefetchCardBean> {
    private final UnusablePrefetchCardActivity activity;
    private final int page;

    UnusedCardObserver(UnusablePrefetchCardActivity activity, SwipeRefreshLayout swipe, CompositeDisposable disposables,
                       int pageNo, PrefetchCardAdapter adapter, int page) {
        super(swipe, disposables, pageNo, adapter);
        this.activity = activity;
        this.page = page;
    }

    @Override
    protected void onSuccess(PrefetchCardBean bean) {
        activity.pageNo = page;
        showPage(bean.getData().getPageList(), bean.getData().isHasNext());
    }
}
