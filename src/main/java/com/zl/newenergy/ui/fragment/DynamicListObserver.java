/*
 * Fills PersonCommunityFragment's list with one page of posts through PageFillObserver, which uses
 * rows and hasNext to read the answer. onPage then stores the shown page on the fragment.
 */
package com.zl.newenergy.ui.fragment;

import com.zl.newenergy.bean.CommunityBean;
import com.zl.newenergy.net.helper.PageFillObserver;
import com.zl.newenergy.ui.adapter.PersonPageAdapter;

import java.util.List;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Answer of CommentApi.getDynamicList: one page of the member's posts, reviews or liked posts into
 * PersonCommunityFragment's list; the page shown becomes its mPageNo.
 */
class DynamicListObserver extends PageFillObserver<CommunityBean, CommunityBean.DataBean.PageListBean> {
    private final PersonCommunityFragment host;
    private final int page;

    DynamicListObserver(PersonCommunityFragment host, CompositeDisposable disposables, int pageNo,
                        PersonPageAdapter adapter, int page) {
        // No swipe layout is given, so this request has no refresh indicator to stop.
        super(null, disposables, pageNo, adapter);
        this.host = host;
        this.page = page;
    }

    @Override
    protected List<CommunityBean.DataBean.PageListBean> rows(CommunityBean bean) {
        // The answer is expected to carry a data object; rows and hasNext read it without a null
        // check.
        return bean.getData().getPageList();
    }

    @Override
    protected boolean hasNext(CommunityBean bean) {
        return bean.getData().isHasNext();
    }

    @Override
    protected void onPage(int pageNo) {
        // mPageNo takes the page value given at construction. For example, an observer built with
        // page 3 stores 3, whatever number is passed to this call.
        host.mPageNo = page;
    }
}
