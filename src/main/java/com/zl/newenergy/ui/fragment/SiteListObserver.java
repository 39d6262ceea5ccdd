package com.zl.newenergy.ui.fragment;

import android.support.v4.widget.SwipeRefreshLayout;

import com.zl.newenergy.net.helper.SitePageObserver;
import com.zl.newenergy.ui.adapter.SiteListAdapter;

import io.reactivex.disposables.CompositeDisposable;

/**
 * One page of SiteListFragment's sites: page 1 replaces the rows, a later page adds to them
 * and becomes the fragment's pageNo; load-more ends when the server has no next page.
 */
class SiteListObserver extends SitePageObserver {
    private final SiteListFragment fragment;

    SiteListObserver(SiteListFragment fragment, SwipeRefreshLayout swipe, CompositeDisposable disposables,
                     int requestedPage, SiteListAdapter adapter, int pageNo) {
        super(swipe, disposables, requestedPage, adapter);
        this.fragment = fragment;
    }

    @Override
    protected void onPage(int page) {
        fragment.pageNo = page;
    }
}
