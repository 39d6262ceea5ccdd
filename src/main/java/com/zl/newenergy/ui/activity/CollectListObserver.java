package com.zl.newenergy.ui.activity;

import android.support.v4.widget.SwipeRefreshLayout;

import com.zl.newenergy.net.helper.SitePageObserver;
import com.zl.newenergy.ui.adapter.SiteListAdapter;

import io.reactivex.disposables.CompositeDisposable;

/**
 * One page of CollectActivity's favourite sites: page 1 replaces the rows, a later page adds to them
 * and becomes the activity's pageNo; load-more ends when the server has no next page.
 */
class CollectListObserver extends SitePageObserver {
    private final CollectActivity activity;

    CollectListObserver(CollectActivity activity, SwipeRefreshLayout swipe, CompositeDisposable disposables,
                        int requestedPage, SiteListAdapter adapter, int pageNo) {
        super(swipe, disposables, requestedPage, adapter);
        this.activity = activity;
    }

    @Override
    protected void onPage(int page) {
        activity.pageNo = page;
    }
}
