/*
 * Shows the user's points records in a paged list with pull-to-refresh and load-more. onCreate
 * binds the views, then initData wires the refresh listener, builds the adapter and calls
 * onRefresh for the first load. A refresh sends request 4002 and load-more sends 4003;
 * doInBackground fetches one page for the stored user id, and onSuccess replaces or appends the
 * adapter data and advances page.
 */
package com.pelmerix.primeunioncharge.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelmerix.primeunioncharge.R;
import com.pelmerix.primeunioncharge.base.BaseActivity;
import com.pelmerix.primeunioncharge.base.store.TheSharePrefencesManager;
import com.pelmerix.primeunioncharge.logic.BonusLogic;
import com.pelmerix.primeunioncharge.model.IntegralDetailBean;
import com.pelmerix.primeunioncharge.ui.adapter.BonusListAdapter;

import java.util.ArrayList;
import java.util.List;

public class BonusListActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener,
        SwipeRefreshLayout.OnRefreshListener {

    private SwipeRefreshLayout swipeRefreshLayout;
    private RecyclerView recyclerView;
    private List<IntegralDetailBean.IntegralDetail> bonusList = new ArrayList<>();
    private BonusListAdapter bonusListAdapter;
    private BonusLogic bonusLogic;

    /**
     * Index of the next page to request: 0 before the first load, 1 after a successful refresh,
     * then one more for each page appended, so a refresh followed by two load-mores fetches pages
     * 0, 1 and 2.
     */
    private int page = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bonus_list);

        initView();
        initData();
    }

    private void initView() {
        tv_title.setText("积分记录");
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.bonus_swipeLayout);
        recyclerView = (RecyclerView) findViewById(R.id.bonus_list_rv);
    }

    private void initData() {
        bonusLogic = new BonusLogic();

        swipeRefreshLayout.setOnRefreshListener(this);  //监听
        swipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));  //颜色

        initAdapter();

        // initAdapter has to run first, because onRefresh calls setEnableLoadMore on
        // bonusListAdapter, which is null before initAdapter runs.
        onRefresh();
    }

    private void initAdapter() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        bonusListAdapter = new BonusListAdapter(R.layout.item_regular_list, bonusList);
        bonusListAdapter.openLoadAnimation(3);
        recyclerView.setAdapter(bonusListAdapter);
        bonusListAdapter.setOnLoadMoreListener(this, recyclerView);

        // The progress layout is shown whenever the adapter holds no items, so it also stays up
        // when a refresh returns an empty list.
        bonusListAdapter.setEmptyView(R.layout.circular_progressbar);

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onRefresh() {
        page = 0;
        // Turning load-more off here keeps onLoadMoreRequested from firing while the refresh is
        // pending.
        bonusListAdapter.setEnableLoadMore(false);
        request(4002);
    }

    @Override
    public void onLoadMoreRequested() {
        request(4003);
    }

    @Override
    public Object doInBackground(int requestCode) throws Exception {
        IntegralDetailBean bonusListRes = null;

        switch (requestCode) {

            case 4002:
                // A refresh always asks for page 0, which matches the reset in onRefresh; the user
                // id is read from preferences with a default of 0 and passed as a string.
                bonusListRes = bonusLogic.getBonusList("" + TheSharePrefencesManager.get("userid", 0), 0, null);
                break;

            case 4003:
                bonusListRes = bonusLogic.getBonusList("" + TheSharePrefencesManager.get("userid", 0), page, null);
                break;

            default:
                break;
        }
        return bonusListRes;
    }

    @Override
    public void onSuccess(int requestCode, Object result) {
        switch (requestCode) {

            case 4002:
                if (result != null) {
                    // A null list ends the refresh with a toast and leaves page at 0; a non-null
                    // list replaces the adapter data and moves page to 1.
                    bonusList = ((IntegralDetailBean) result).getResult();
                    if (bonusList == null) {
                        Toast.makeText(this, "没有任何积分记录", Toast.LENGTH_SHORT).show();
                        swipeRefreshLayout.setRefreshing(false);
                    } else {
                        bonusListAdapter.setNewData(bonusList);
                        swipeRefreshLayout.setRefreshing(false);
                        page++;
                    }
                } else {
                    swipeRefreshLayout.setRefreshing(false);
                }
                break;

            case 4003:
                if (result != null) {
                    bonusList = ((IntegralDetailBean) result).getResult();
                    // A null page stops load-more without advancing page; a non-null but empty
                    // page appends nothing, still completes and still increments page.
                    if (bonusList == null) {
                        Toast.makeText(this, "没有更多积分记录", Toast.LENGTH_SHORT).show();
                        bonusListAdapter.loadMoreEnd(false);
                    } else {
                        bonusListAdapter.addData(bonusList);
                        bonusListAdapter.loadMoreComplete();
                        page++;
                    }
                } else {
                    // A null response marks the load as failed and leaves page unchanged, so the
                    // next load-more retries the same page.
                    bonusListAdapter.loadMoreFail();
                }
                break;

            default:
                break;
        }
    }
}
