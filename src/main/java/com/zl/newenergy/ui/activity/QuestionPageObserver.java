/*
 * Points the shared paging observer at the question rows, which sit two data levels deep, and
 * mirrors the page number onto MoreOptionActivity.
 */
package com.zl.newenergy.ui.activity;

import android.support.v4.widget.SwipeRefreshLayout;

import com.zl.newenergy.bean.NormalQuestionBean;
import com.zl.newenergy.net.helper.PageFillObserver;
import com.zl.newenergy.ui.adapter.MoreAdapter;

import java.util.List;

import io.reactivex.disposables.CompositeDisposable;

/**
 * One page of MoreOptionActivity's questions (ApiService2.getQuestionPage): page 1 replaces the
 * list, later pages are appended; paging ends with the server's last page.
 */
class QuestionPageObserver extends PageFillObserver<NormalQuestionBean, NormalQuestionBean.DataBeanX.DataBean.PageListBean> {
    private final MoreOptionActivity activity;

    QuestionPageObserver(MoreOptionActivity activity, SwipeRefreshLayout swipe, CompositeDisposable disposables,
                         int page, MoreAdapter adapter) {
        super(swipe, disposables, page, adapter);
        this.activity = activity;
    }

    @Override
    protected List<NormalQuestionBean.DataBeanX.DataBean.PageListBean> rows(NormalQuestionBean bean) {
        // The rows are at data.data.pageList, one level deeper than in the prefetch card answer.
        return bean.getData().getData().getPageList();
    }

    @Override
    protected boolean hasNext(NormalQuestionBean bean) {
        // The hasNext flag from the same inner object ends the paging.
        return bean.getData().getData().isHasNext();
    }

    @Override
    protected void onPage(int page) {
        // activity.pageNo follows the page the base reports.
        activity.pageNo = page;
    }
}
