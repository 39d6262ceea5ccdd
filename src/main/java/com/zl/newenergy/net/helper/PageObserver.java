package com.zl.newenergy.net.helper;

import android.support.v4.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import io.reactivex.disposables.CompositeDisposable;

/**
 * {@link BaseObserver} for one page of a paged list: page 1 replaces the adapter's rows, a later
 * page is appended; load-more ends on the last page and may be retried after a failure.
 */
public abstract class PageObserver<T> extends BaseObserver<T> {
    protected final int pageNo;
    private final BaseQuickAdapter adapter;

    public PageObserver(SwipeRefreshLayout swipe, CompositeDisposable disposables, int pageNo, BaseQuickAdapter adapter) {
        super(null, swipe, disposables);
        this.pageNo = pageNo;
        this.adapter = adapter;
    }

    @SuppressWarnings("unchecked")
    protected void showPage(List rows, boolean hasNext) {
        if (pageNo == 1) {
            adapter.setNewData(rows);
        } else if (rows != null) {
            adapter.addData(rows);
        }
        if (hasNext) {
            adapter.loadMoreComplete();
        } else {
            adapter.loadMoreEnd();
        }
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        adapter.loadMoreFail();
    }
}
