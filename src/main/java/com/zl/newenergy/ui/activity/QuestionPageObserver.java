package com.zl.newenergy.ui.activity;

import android.support.v4.widget.SwipeRefreshLayout;

import com.zl.newenergy.bean.NormalQuestionBean;
import com.zl.newenergy.net.helper.NetObserver;
import com.zl.newenergy.ui.adapter.MoreAdapter;

import io.reactivex.disposables.CompositeDisposable;

/**
 * One page of MoreOptionActivity's questions (ApiService2.getQuestionPage): page 1 replaces the
 * list, later pages are appended; paging ends with the server's last page.
 */
class QuestionPageObserver extends NetObserver<NormalQuestionBean> {
    private final MoreOptionActivity activity;
    private final MoreAdapter adapter;
    private final int page;

    QuestionPageObserver(MoreOptionActivity activity, SwipeRefreshLayout swipe, CompositeDisposable disposables,
                         int page, MoreAdapter adapter) {
        super(swipe, disposables);
        this.activity = activity;
        this.adapter = adapter;
        this.page = page;
    }

    @Override
    protected void onSuccess(NormalQuestionBean bean) {
        NormalQuestionBean.DataBeanX.DataBean data = bean.getData().getData();
        if (page == 1) {
            adapter.setNewData(data.getPageList());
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
