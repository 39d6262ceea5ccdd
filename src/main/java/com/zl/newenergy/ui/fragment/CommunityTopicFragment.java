/*
 * Shows a paged, pull-to-refresh list of community topics, fetched from the topic-list endpoint
 * with a JSON body holding the page number and page size. loadData sets up the list, adapter,
 * click handling and refresh listener, then requests page 1. The load-more callback asks for
 * pageNo + 1. requestPage replaces the list for page 1 and appends for later pages. It sets pageNo
 * only after a successful response, so a failed page is asked for again under the same number. The
 * swipe spinner is switched on at subscription and off in doFinally, whatever the outcome.
 */
package com.zl.newenergy.ui.fragment;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.pelmerix.primeunioncharge.R;
import com.zl.newenergy.remote.api.CommentApi;
import com.zl.newenergy.base.AppApplication;
import com.zl.newenergy.base.CommonLazyLoadFragment;
import com.zl.newenergy.bean.CommunityTopicBean;
import com.zl.newenergy.net.helper.RetrofitHelper;
import com.zl.newenergy.ui.activity.ReleaseDetailActivity;
import com.zl.newenergy.ui.adapter.CommunityTopicAdapter;
import com.zl.newenergy.utils.RxSchedulers;
import com.zl.newenergy.utils.ToastUtils;
import com.sollevia.fastlib.utils.NetworkUtils;
import com.sollevia.fastlib.helper.DividerItemDecoration;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.List;

public class CommunityTopicFragment extends CommonLazyLoadFragment{
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.swipe)
    SwipeRefreshLayout mSwipe;
    /**
     * Last page loaded successfully, starting at 1; load-more always asks for the page after this
     * one.
     */
    private int pageNo=1;
    /**
     * Sent unchanged with every request.
     */
    private int pageSize=20;
    private CommunityTopicAdapter adapter;

    @Override
    public void loadData(View view, Bundle savedInstanceState) {
        mRv.setLayoutManager(new LinearLayoutManager(activity));
        mRv.addItemDecoration(new DividerItemDecoration(activity, 1, 1, ContextCompat.getColor(activity,R.color.line), 0, 1));
        adapter = new CommunityTopicAdapter();
        adapter.bindToRecyclerView(mRv);
        adapter.setEmptyView(R.layout.item_empty_layout, mRv);
        // Example: once pages 1 and 2 have loaded, pageNo is 2 and reaching the end of the list
        // requests page 3.
        adapter.setOnLoadMoreListener(() -> requestPage(pageNo +1),mRv);
        adapter.setOnItemClickListener((adapter1, view1, position) -> {
            CommunityTopicBean.DataBean.PageInfoBean.PageListBean listBean = adapter.getData().get(position);
            // Passes the topic text wrapped in '#' marks, so content "EV" becomes "#EV#", together
            // with the topic id.
            ReleaseDetailActivity.start(activity,String.format("#%s#",listBean.getContent()),0,listBean.getId());
        });
        mSwipe.setOnRefreshListener(() -> requestPage(1));
        requestPage(1);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_community_topic;
    }


    private void requestPage(int page){
        // When offline, a refresh only stops the spinner, while a later page also marks load-more
        // as failed so the adapter leaves its loading state.
        if (!NetworkUtils.isConnected(activity)) {
            ToastUtils.show(R.string.connect_error);
            mSwipe.setRefreshing(false);
            if (page!=1){
                adapter.loadMoreFail();
            }
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("pageNo",page);
        params.put("pageSize",pageSize);
        final String gson = AppApplication.getGson().toJson(params);
        addDisposable( RetrofitHelper.getInstance().create(CommentApi.class)
                .getTopicList(gson)
                .compose(RxSchedulers.applySchedulers())
                .doOnSubscribe((Consumer<Disposable>) disposable->{
                    mSwipe.setRefreshing(true);
                }).doFinally(()->{
                    mSwipe.setRefreshing(false);
                })
                .subscribe(baseResponse -> {
                    // Any code other than "0000" leaves the list data and pageNo untouched.
                    if (!TextUtils.equals(baseResponse.getCode(),"0000")){
                        if (page!=1){
                            adapter.loadMoreFail();
                        }
                        return;
                    }
                    if (page==1) {
                        // The list is cleared before the page-info check, so a refresh that
                        // returns no page info leaves an empty list rather than stale rows.
                        adapter.setNewData(null);
                    }
                    // Returning here also skips the pageNo update.
                    if (baseResponse.getData().getPageInfo() == null) return;
                    adapter.setForumSetting(baseResponse.getData().getForumSetting());
                    List<CommunityTopicBean.DataBean.PageInfoBean.PageListBean> list = baseResponse.getData().getPageInfo().getPageList();
                    if (page==1){
                        adapter.setNewData(list);
                        // With no further pages, load-more is ended; otherwise it is re-enabled
                        // for the next scroll.
                        if (!baseResponse.getData().getPageInfo().isHasNext()) {
                            adapter.loadMoreEnd();
                        } else {
                            adapter.setEnableLoadMore(true);
                        }
                        // Puts the empty placeholder back when page 1 returns no items.
                        if(adapter.getData().size() == 0){
                            adapter.setEmptyView(R.layout.item_empty_layout, mRv);
                        }
                    }else {
                        // For later pages the load-more state is settled before the new rows are
                        // appended.
                        if (!baseResponse.getData().getPageInfo().isHasNext()) {
                            adapter.loadMoreEnd();
                        } else {
                            adapter.setEnableLoadMore(true);
                        }
                        adapter.addData(list);
                    }
                    // Recorded only at this point, after the data has been applied.
                    pageNo=page;
                }, throwable -> {
                    // An error on a refresh keeps any rows already shown and shows the placeholder
                    // only if the list is empty.
                    if (page==1 && adapter.getData().size() == 0){
                        adapter.setEmptyView(R.layout.item_empty_layout, mRv);
                    }
                    if (page!=1){
                        adapter.loadMoreFail();
                    }
                }));
    }
}
