package com.zl.newenergy.ui.activity;

import android.support.v4.widget.SwipeRefreshLayout;

import com.zl.newenergy.bean.PrefetchCardBean;
import com.zl.newenergy.net.helper.PageObserver;
import com.zl.newenergy.ui.adapter.PrefetchCardAdapter;

import io.reactivex.disposables.CompositeDisposable;

/**
 * One page of the member's usable prefetch cards.
 */
class PrefetchCardsCallback extends PageObserver<PrefetchCardBean> {
    private final PrefetchCardActivity activity;

    PrefetchCardsCallback(PrefetchCardActivity activity, SwipeRefreshLayout swipe, CompositeDisposable disposables,
                          int pageNo, PrefetchCardAdapter adapter) {
        super(swipe, disposables, pageNo, adapter);
        this.activity = activity;
    }

    @Override
    protected void onSuccess(PrefetchCardBean bean) {
        activity.pageNo = pageNo;
        showPage(bean.getData().getPageList(), bean.getData().isHasNext());
    }
}
