/*
 * Shows the user's points history as a pull-to-refresh list with paging. Each onResume rereads the
 * user id and calls onRefresh, which resets page to 0, shows a loading dialog and issues request
 * 10003 for the first page. Scrolling to the end triggers request 10004 for the page held in page.
 * doInBackground fetches either page through IntergralMallLogic, and onSuccess replaces or appends
 * the adapter data, advancing page after each page that arrives.
 */
package com.pelmerix.primeunioncharge.ui.activity.integralmall;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelmerix.primeunioncharge.R;
import com.pelmerix.primeunioncharge.base.BaseActivity;
import com.pelmerix.primeunioncharge.base.store.TheSharePrefencesManager;
import com.pelmerix.primeunioncharge.logic.IntergralMallLogic;
import com.pelmerix.primeunioncharge.model.IntegralDetailBean;
import com.pelmerix.primeunioncharge.ui.adapter.IntgralDetailListAdapter;
import com.pelmerix.primeunioncharge.utils.HelpUtils;
import com.pelmerix.primeunioncharge.utils.ThirdUtil.DialogHelp;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe:积分明细
 */

public class IntegralDetailActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
    //所有组件
    private SwipeRefreshLayout swipeRefreshLayout;
    private RecyclerView recyclerView;
    private List<IntegralDetailBean.IntegralDetail> recordList = new ArrayList<>();
    private IntgralDetailListAdapter mIntgralDetailListAdapter;
    private IntegralDetailBean mIntegralDetailBean;
    private IntergralMallLogic mIntergralMallLogic;
    protected Dialog dialog;
    /**
     * Index of the next page to load: 0 before the first refresh, 1 after it, and one higher for
     * each appended page.
     */
    private int page = 0;
    private int UserId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record_list);

        initView();
        initData();
    }

    private void initView() {
        tv_title.setText("积分明细");
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.record_swipeLayout);
        recyclerView = (RecyclerView) findViewById(R.id.record_list_rv);
    }

    private void initData() {
        mIntergralMallLogic = new IntergralMallLogic();
        //设置下拉刷新
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        initAdapter();

    }

    @Override
    public void onResume() {
        super.onResume();

        // Reread on every resume, and the refresh that follows reloads the list each time the
        // screen comes back.
        UserId = TheSharePrefencesManager.get("userid", 1);
        onRefresh();
    }

    private void initAdapter() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mIntgralDetailListAdapter = new IntgralDetailListAdapter(R.layout.item_integral_detai, recordList);
        mIntgralDetailListAdapter.openLoadAnimation(3);
        recyclerView.setAdapter(mIntgralDetailListAdapter);
        mIntgralDetailListAdapter.setOnLoadMoreListener(this, recyclerView);
        // The progress layout stands in until data arrives; an empty result swaps it for a text
        // view in onSuccess.
        mIntgralDetailListAdapter.setEmptyView(R.layout.circular_progressbar);
    }

    @Override
    public void onRefresh() {
        page = 0;
        // Load-more is switched off before the first page is requested, so no 10004 request starts
        // from the end of the old list while page restarts at 0.
        mIntgralDetailListAdapter.setEnableLoadMore(false);
        request(10003);
        // Any earlier loading dialog is dismissed before a new one is created, so repeated
        // refreshes do not stack dialogs.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = DialogHelp.createLoaDialog(this);
        dialog.show();
    }

    @Override
    public void onLoadMoreRequested() {
        request(10004);
    }

    @Override
    public Object doInBackground(int requestCode) throws Exception {
        IntegralDetailBean mIntegralDetailBean = null;
        switch (requestCode) {
            case 10003:
                // A refresh always asks for page 0, whatever the page field holds.
                mIntegralDetailBean = mIntergralMallLogic.getIntegalDetailResponse("" + UserId, 0);
                break;
            case 10004:
                mIntegralDetailBean = mIntergralMallLogic.getIntegalDetailResponse("" + UserId, page);
                break;
        }
        return mIntegralDetailBean;
    }

    @Override
    public void onSuccess(int requestCode, Object result) {
        switch (requestCode) {
            case 10003:
                // Closes the dialog opened by onRefresh on every outcome of 10003.
                dialog.dismiss();
                if (result != null) {
                    recordList = ((IntegralDetailBean) result).getResult();
                    if (recordList == null) {
                        HelpUtils.showToast(this, "没有任何记录", Toast.LENGTH_SHORT);
                        TextView emptyView = new TextView(this);
                        emptyView.setText("没有任何记录");
                        mIntgralDetailListAdapter.setEmptyView(emptyView);
                        swipeRefreshLayout.setRefreshing(false);
                        return;
                    }
                    mIntgralDetailListAdapter.setNewData(recordList);
                    swipeRefreshLayout.setRefreshing(false);
                    // After the first page, page becomes 1, so the next load-more asks for page 1
                    // and then raises it to 2.
                    page++;
                } else {
                    swipeRefreshLayout.setRefreshing(false);
                }
                break;
            case 10004:
                if (result != null){
                    recordList = ((IntegralDetailBean) result).getResult();
                    if (recordList == null) {
                        // A null list marks the end of the data and page is not advanced.
                        mIntgralDetailListAdapter.loadMoreEnd(false);
                        return;
                    }
                    page++;
                    mIntgralDetailListAdapter.addData(recordList);
                    mIntgralDetailListAdapter.loadMoreComplete();
                } else {
                    // A null result marks the load as failed and leaves page unchanged, so a retry
                    // requests the same page.
                    mIntgralDetailListAdapter.loadMoreFail();
                }

                break;
        }
    }
}
