package com.zl.newenergy.ui.activity;

import android.support.v4.widget.SwipeRefreshLayout;

import com.zl.newenergy.bean.FeedbackBean;
import com.zl.newenergy.net.helper.NetObserver;
import com.zl.newenergy.ui.adapter.FeedbackAdapter;

import io.reactivex.disposables.CompositeDisposable;

/**
 * One page of FeedbackMainActivity's list (ApiService2.feedbackList): page 1 replaces the list and
 * reports the replies seen (feedbackSummary), later pages are appended; paging ends with the
 * server's last page.
 */
class FeedbackListObserver extends NetObserver<FeedbackBean> {
    private final FeedbackMainActivity activity;
    private final FeedbackAdapter adapter;
    private final int page;

    FeedbackListObserver(FeedbackMainActivity activity, SwipeRefreshLayout swipe, CompositeDisposable disposables,
                         int page, FeedbackAdapter adapter, int pageNo) {
        super(swipe, disposables);
        this.activity = activity;
        this.adapter = adapter;
        this.page = page;
    }

    @Override
    protected void onSuccess(FeedbackBean bean) {
        FeedbackBean.DataBeanX.DataBean data = bean.getData().getData();
        if (page == 1) {
            adapter.setNewData(data.getPageList());
            activity.requestFeedbackList();
        } else {
            adapter.addData(data.getPageList());
        }
        activity.pageNo = page;
        if (data.isHasNext()) {
            adapter.loadMoreComplete();
        } else {
            adapter.loadMoreEnd();
        }
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        if (page > 1) {
            adapter.loadMoreFail();
        }
    }
}
