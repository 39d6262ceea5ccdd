package com.zl.newenergy.ui.activity;

import android.support.v4.widget.SwipeRefreshLayout;

import com.zl.newenergy.bean.FeedbackBean;
import com.zl.newenergy.net.helper.PageFillObserver;
import com.zl.newenergy.ui.adapter.FeedbackAdapter;

import java.util.List;

import io.reactivex.disposables.CompositeDisposable;

/**
 * One page of FeedbackMainActivity's list (ApiService2.feedbackList): page 1 replaces the list and
 * reports the replies seen (feedbackSummary), later pages are appended; paging ends with the
 * server's last page.
 */
class FeedbackListObserver extends PageFillObserver<FeedbackBean, FeedbackBean.DataBeanX.DataBean.PageListBean> {
    private final FeedbackMainActivity activity;

    FeedbackListObserver(FeedbackMainActivity activity, SwipeRefreshLayout swipe, CompositeDisposable disposables,
                         int page, FeedbackAdapter adapter, int pageNo) {
        super(swipe, disposables, page, adapter);
        this.activity = activity;
    }

    @Override
    protected List<FeedbackBean.DataBeanX.DataBean.PageListBean> rows(FeedbackBean bean) {
        return bean.getData().getData().getPageList();
    }

    @Override
    protected boolean hasNext(FeedbackBean bean) {
        return bean.getData().getData().isHasNext();
    }

    @Override
    protected void onPage(int page) {
        activity.pageNo = page;
        if (page == 1) {
            activity.requestFeedbackList();
        }
    }
}
