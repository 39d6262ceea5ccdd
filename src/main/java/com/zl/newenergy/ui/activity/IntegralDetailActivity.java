/*
 * Shows the user's points history as a paged list with pull-to-refresh and load-more. initViews
 * sets up the adapter and both listeners, then loads the first page. Every load goes through
 * loadPage, which sends the page number and a page size of 10 as JSON. The response goes to
 * IntegralDetailObserver together with the swipe layout, the adapter and the requested page.
 */
package com.zl.newenergy.ui.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.pelmerix.primeunioncharge.R;
import com.zl.newenergy.remote.api.ConvertApi;
import com.zl.newenergy.base.AppApplication;
import com.zl.newenergy.base.ToolbarActivity;
import com.zl.newenergy.net.helper.RetrofitHelper;
import com.zl.newenergy.ui.adapter.IntegralDetailAdapter;
import com.zl.newenergy.utils.RxSchedulers;
import com.zl.newenergy.utils.ToastUtils;
import com.sollevia.fastlib.utils.NetworkUtils;

import java.util.HashMap;

public class IntegralDetailActivity extends ToolbarActivity {

    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.swipe)
    SwipeRefreshLayout mSwipe;
    IntegralDetailAdapter adapter;
    /**
     * Starting page; each load-more asks for this value plus one.
     */
    int pageNo = 1;
    private int pageSize = 10;


    @Override
    public int getLayoutId() {
        return R.layout.activity_integral_detail;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setTitles("积分明细");
        mRv.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is bound to the list before the empty view and the load-more listener are
        // set, since both of those take mRv.
        adapter = new IntegralDetailAdapter (R.layout.item_integral_detail);
        adapter.bindToRecyclerView(mRv);
        adapter.setEmptyView(R.layout.item_empty_layout, mRv);
        adapter.setOnLoadMoreListener(() -> {
            loadPage(pageNo + 1);
        }, mRv);
        mSwipe.setOnRefreshListener(() -> {
            loadPage(1);
        });
        loadPage(pageNo);
    }

    /**
     * The parameter shadows the field, so the requested page, not the field, goes into the
     * request.
     */
    private void loadPage(int pageNo) {
        if(!NetworkUtils.isConnected(this)){
            ToastUtils.show(R.string.connect_error);
            mSwipe.setRefreshing(false);
            // While offline the refresh spinner stops, and a load-more request (page above 1) is
            // marked failed so its footer can retry; page 1 has no footer to reset.
            if (pageNo > 1) adapter.loadMoreFail();
            return;
        }
        HashMap<String, Object> sourceMap = new HashMap<>();
        sourceMap.put("pageNo", pageNo);
        sourceMap.put("pageSize", pageSize);
        // Runs on the schedulers from RxSchedulers.applySchedulers; disposables is inherited from
        // the base class.
        RetrofitHelper
                .getInstance()
                .create(ConvertApi.class)
                .getIntegralDetail(AppApplication.getGson().toJson(sourceMap))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new IntegralDetailObserver(this, mSwipe, disposables, pageNo, adapter, pageNo));
    }
}
