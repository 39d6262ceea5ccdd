package com.zl.newenergy.net.helper;

import android.support.v4.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.CompositeDisposable;

/**
 * {@link BaseObserver} for one page of a paged list: page 1 replaces the adapter's rows, a later
 * page adds to them; load-more ends when no page follows, and a failed later page leaves the
 * load-more row to retry. onPage tells the screen which page it now shows.
 */
public abstract class PageFillObserver<B, I> extends BaseObserver<B> {
    private final int pageNo;
    private final BaseQuickAdapter<I, ?> adapter;

    protected PageFillObserver(SwipeRefreshLayout swipe, CompositeDisposable disposables, int pageNo,
                           BaseQuickAdapter<I, ?> adapter) {
        super(null, swipe, disposables);
        this.pageNo = pageNo;
        this.adapter = adapter;
    }

    /** The rows of the page. */
    protected abstract List<I> rows(B bean);

    /** Whether another page follows. */
    protected abstract boolean hasNext(B bean);

    /** The page is shown. */
    protected void onPage(int pageNo) {
    }

    @Override
    protected void onSuccess(B bean) {
        List<I> rows = rows(bean);
        if (rows == null) {
            rows = new ArrayList<>();
        }
        if (pageNo == 1) {
            adapter.setNewData(rows);
        } else {
            adapter.addData(rows);
        }
        if (hasNext(bean)) {
            adapter.loadMoreComplete();
        } else {
            adapter.loadMoreEnd();
        }
        onPage(pageNo);
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        if (pageNo > 1) {
            adapter.loadMoreFail();
        }
    }
}
