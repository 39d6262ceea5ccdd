/*
 * Paged, pull-to-refresh list of charging cards that are used up or expired, shown through a
 * PrefetchCardAdapter built with true. Each request posts the page number and page size as JSON
 * and hands the reply to UnusedCardObserver with the swipe layout, adapter and shared disposables.
 */
package com.zl.newenergy.ui.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.pelmerix.primeunioncharge.R;
import com.zl.newenergy.remote.api.ApiService2;
import com.zl.newenergy.base.AppApplication;
import com.zl.newenergy.base.ToolbarActivity;
import com.zl.newenergy.net.helper.RetrofitHelper;
import com.zl.newenergy.ui.adapter.PrefetchCardAdapter;
import com.zl.newenergy.utils.RxSchedulers;
import com.sollevia.fastlib.utils.NetworkUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 不可用的充电卡
 */
public class UnusablePrefetchCardActivity extends ToolbarActivity {

    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.swipe)
    SwipeRefreshLayout mSwipe;
    PrefetchCardAdapter adapter;
    int pageNo = 1;
    private int pageSize = 10;

    /**
     * 初始化列表
     */
    private void initRecyclerView() {
        mRv.setLayoutManager(new LinearLayoutManager(this));
        adapter=new PrefetchCardAdapter(true);
        adapter.bindToRecyclerView(mRv);
        adapter.setEmptyView(R.layout.item_empty_layout, mRv);
        // Load-more reads the pageNo field and asks for the next page; refresh restarts at page 1
        // without clearing the adapter here.
        adapter.setOnLoadMoreListener(() -> loadPage(pageNo + 1), mRv);
        mSwipe.setOnRefreshListener(() -> loadPage(1));
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setTitles("已用完/已过期");
        initRecyclerView();
        loadPage(1);
    }

    private void loadPage(int pageNo) {
        // Offline gives no toast: it only stops the refresh spinner and, past page 1, marks
        // load-more as failed.
        if (!NetworkUtils.isConnected(this)) {
            mSwipe.setRefreshing(false);
            if (pageNo > 1) adapter.loadMoreFail();
            return;
        }
        Map<String, Object> params = new HashMap<>();
        // Sent as a JSON object such as {"pageNo":1,"pageSize":10}.
        params.put("pageNo", pageNo);
        params.put("pageSize", pageSize);
        RetrofitHelper.getInstance().create(ApiService2.class)
                .getUnusableCardList(AppApplication.getGson().toJson(params))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new UnusedCardObserver(this, mSwipe, disposables,pageNo,adapter, (pageNo)));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_un_usable_prefetch_card;
    }

}
