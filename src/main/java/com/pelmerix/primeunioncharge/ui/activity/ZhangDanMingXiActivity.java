/*
 * Paged bill detail list: every resume reloads the stored user id and refreshes from page 0,
 * pull-to-refresh does the same, and scrolling to the end loads the next page. Request 5001
 * replaces the adapter data and 5002 appends to it; both go through doInBackground to
 * ChargeLogic.getCZList and come back through onSuccess. The page field is shared by both paths
 * and counts the pages already shown.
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
import com.pelmerix.primeunioncharge.logic.ChargeLogic;
import com.pelmerix.primeunioncharge.model.ZDMXBean;
import com.pelmerix.primeunioncharge.ui.adapter.CZListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 账单明细Activity
 */
public class ZhangDanMingXiActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener{
    private int UserId;
    private CZListAdapter mCZListAdapter;
    private RecyclerView recyclerView;
    private SwipeRefreshLayout swipeRefreshLayout;
    private ChargeLogic chargeLogic;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cdmx_list);
        initView();
        initData();
    }

    private void initView() {
        tv_title.setText("账单明细");
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.record_swipeLayout);
        recyclerView = (RecyclerView) findViewById(R.id.record_list_rv);
    }

    private void initData() {
        chargeLogic=new ChargeLogic();
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        initAdapter();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Defaults to 1 when no user id is stored.
        UserId= TheSharePrefencesManager.get("userid",1);
        onRefresh();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    private void initAdapter() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mCZListAdapter = new CZListAdapter(R.layout.item_cz_list, recordList);
        mCZListAdapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_BOTTOM);
        recyclerView.setAdapter(mCZListAdapter);
        mCZListAdapter.setOnLoadMoreListener(this,recyclerView);
        // The progress layout is shown as the empty view while the list has no rows.
        mCZListAdapter.setEmptyView(R.layout.circular_progressbar);
    }

    @Override
    public void onRefresh() {
        // page restarts at 0, so once the first page arrives and page becomes 1, the next
        // load-more asks for page 1.
        page=0;
        mCZListAdapter.setEnableLoadMore(false);
        request(5001);
    }

    @Override
    public void onLoadMoreRequested() {
        request(5002);
    }

    @Override
    public Object doInBackground(int requestCode) throws Exception {
        ZDMXBean zdResponse=null;
        switch (requestCode) {
            case 5001:
                // Refresh always asks for page 0, whatever the page field holds.
                zdResponse=chargeLogic.getCZList(UserId+"",0,null);
                break;
            case 5002:
                // Load-more uses the current page, for example 1 after a refresh, then 2 once that
                // page is appended.
                zdResponse=chargeLogic.getCZList(UserId+"",page,null);
                break;
            default:
                break;
        }
        return zdResponse;
    }

    /**
     * Starts empty so the adapter has a list before any response; each response then replaces this
     * reference with its own list.
     */
    private List<ZDMXBean.czInfo> recordList = new ArrayList<>();
    private int page = 0;

    @Override
    public void onSuccess(int requestCode, Object result) {
        switch (requestCode) {
            case 5001:
                if(result!=null) {
                    recordList=((ZDMXBean)result).getResult();
                    // A null result list means there are no records, and page stays at 0.
                    if(recordList==null){
                        Toast.makeText(this, "还没有任何记录", Toast.LENGTH_SHORT).show();
                        swipeRefreshLayout.setRefreshing(false);
                    }else {
                        mCZListAdapter.setNewData(recordList);
                        swipeRefreshLayout.setRefreshing(false);
                        page++;
                    }
                }else {
                    swipeRefreshLayout.setRefreshing(false);
                }
                break;
            case 5002:
                if(result!=null){
                    recordList=((ZDMXBean)result).getResult();
                    // No more pages: load-more is ended, and page is left unchanged.
                    if(recordList==null){
                        mCZListAdapter.loadMoreEnd(false);
                    }else {
                        mCZListAdapter.addData(recordList);
                        mCZListAdapter.loadMoreComplete();
                        page++;
                    }
                }else {
                    // A null response marks the load as failed without advancing page, so a retry
                    // requests the same page.
                    mCZListAdapter.loadMoreFail();
                }
                break;
            default:
                break;
        }
    }

}
