/*
 * Shows the signed-in user's shower-room usage records as a paged list with pull-to-refresh and
 * load-more. Each time the screen resumes, it rereads the user id and refreshes. A refresh sends
 * request code 11002 for page 0 and shows a loading dialog, while scrolling to the end sends 11003
 * for the current value of page. onSuccess replaces the rows after a refresh or appends them after
 * a load-more, and advances page only when rows arrive. Tapping a row opens
 * ChongLiangFangDetailsActivity with that record's fields as extras.
 */
package com.pelmerix.primeunioncharge.ui.activity.server;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelmerix.primeunioncharge.R;
import com.pelmerix.primeunioncharge.base.BaseActivity;
import com.pelmerix.primeunioncharge.base.store.TheSharePrefencesManager;
import com.pelmerix.primeunioncharge.logic.CarInfoVLogic;
import com.pelmerix.primeunioncharge.model.WithRoomBean;
import com.pelmerix.primeunioncharge.ui.adapter.ChongLiangFangListAdapter;
import com.pelmerix.primeunioncharge.utils.HelpUtils;
import com.pelmerix.primeunioncharge.utils.ThirdUtil.DialogHelp;

import java.util.ArrayList;
import java.util.List;

/*冲凉房订单*/
public class ChongLiangFangListActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {


    private RecyclerView recyclerView;
    private SwipeRefreshLayout swipeRefreshLayout;
    private ChongLiangFangListAdapter mChongLiangFangListAdapter;
    private CarInfoVLogic mCarInfoVLogic;
    /**
     * The adapter is given this list when it is built; afterwards the field is reused to hold the
     * rows from the latest response.
     */
    private List<WithRoomBean.bathRoomRecord> WithRoomList = new ArrayList<>();
    /**
     * Index of the next page to load; onRefresh resets it to 0 and each response that brings rows
     * raises it by one. For example, a refresh loads page 0 and leaves it at 1, so the first
     * load-more asks for page 1.
     */
    private int page = 0;
    /**
     * Set in onResume before onRefresh runs, so every request started from there uses the id read
     * on that resume.
     */
    private int UserId;
    /**
     * Loading dialog for the refresh request; it is replaced on each refresh and dismissed when
     * the refresh response arrives.
     */
    protected Dialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_chong);
        // initView must run first because initData and initAdapter use the views it looks up.
        initView();
        initData();
    }

    private void initView() {
        tv_title.setText("消费记录");
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.record_swipeLayout);
        recyclerView = (RecyclerView) findViewById(R.id.record_list_rv);
    }

    private void initData() {
        mCarInfoVLogic = new CarInfoVLogic();

        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        initAdapter();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Read on every resume rather than once in onCreate, so each return to the screen uses the
        // id currently stored in preferences.
        UserId = TheSharePrefencesManager.get("userid", 100);
        // Reloads from the first page on every resume, including the first one after onCreate.
        onRefresh();
    }

    private void initAdapter() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mChongLiangFangListAdapter = new ChongLiangFangListAdapter(R.layout.item_changliangfang_list, WithRoomList);
        mChongLiangFangListAdapter.openLoadAnimation(3);
        recyclerView.setAdapter(mChongLiangFangListAdapter);

        mChongLiangFangListAdapter.setOnLoadMoreListener(this, recyclerView);
        // The progress layout fills the list while it has no rows and acts as the loading
        // indicator; a null record list later swaps it for a text view.
        mChongLiangFangListAdapter.setEmptyView(R.layout.circular_progressbar);
        mChongLiangFangListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Extras are passed under these key strings, so the details screen has to read
                // them with the same keys.
                Intent intent = new Intent(ChongLiangFangListActivity.this,ChongLiangFangDetailsActivity.class);
                intent.putExtra("getChongLiangStartTime", mChongLiangFangListAdapter.getData().get(position).getStartTime());
                intent.putExtra("getChongLiangEndTime", mChongLiangFangListAdapter.getData().get(position).getEndTime());
                intent.putExtra("getChongLiangUserTime", mChongLiangFangListAdapter.getData().get(position).getUsingTime());
                intent.putExtra("getChongLiangUserTotal", mChongLiangFangListAdapter.getData().get(position).getFeeTotal());
                intent.putExtra("getChongLiangOnderId", mChongLiangFangListAdapter.getData().get(position).getOrderId());
                // The address label is built from the record's siteId and doorId, followed by the
                // 号冲凉房 suffix.
                intent.putExtra("getChongLiangAddress", mChongLiangFangListAdapter.getData().get(position).getSiteId()+mChongLiangFangListAdapter.getData().get(position).getDoorId()+"号冲凉房");
                Log.e("getChongLiangStartTime","getChongLiangStartTime:" +mChongLiangFangListAdapter.getData().get(position).getOrderId());
                Log.e("getChongLiangStartTime","getChongLiangStartTime:" +mChongLiangFangListAdapter.getData().get(position).getDoorId());
                startActivity(intent);
            }
        });

    }

    @Override
    public void onRefresh() {
        // page is reset before the request, so any load-more after this refresh continues from the
        // new first page.
        page = 0;
        // Load-more is turned off while the first page is fetched, so scrolling to the end cannot
        // start an 11003 request alongside this refresh.
        mChongLiangFangListAdapter.setEnableLoadMore(false);
        request(11002);
        // A dialog still showing from an earlier refresh is closed first, since the field keeps
        // only one reference and the old dialog could not be dismissed later.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = DialogHelp.createLoaDialog(ChongLiangFangListActivity.this);
        dialog.show();
    }

    @Override
    public void onLoadMoreRequested() {
        // Requests the page currently held in page; the field changes only in onSuccess, so a
        // failed load-more retries the same page.
        request(11003);
    }

    @Override
    public Object doInBackground(int requestCode) throws Exception {
        // Each code pairs with the same case in onSuccess; any other code returns null.
        switch (requestCode) {
            case 11002:
                Log.e("ChargeRecordActivity", "到这里没有111");
                // A refresh always asks for page 0 directly, whatever the page field holds; the
                // user id is sent as a string.
                return mCarInfoVLogic.getWithRoomList(UserId + "", 0);
            case 11003:
                return mCarInfoVLogic.getWithRoomList(UserId + "", page);
        }
        return null;
    }

    @Override
    public void onSuccess(int requestCode, Object result) {
        switch (requestCode) {
            case 11002:
                // The dialog is dismissed before the result is checked, so it closes whether or
                // not data came back.
                dialog.dismiss();
                if (result != null) {

                   WithRoomList = ((WithRoomBean) result).getBathRoomRecord();
                    Log.e("ChargeRecordActivity", "到这里没有:"+WithRoomList);
                    // A null record list shows a toast and replaces the progress empty view with a
                    // text view. The break then skips setNewData and page++, so page stays 0.
                    if (WithRoomList == null) {
                        HelpUtils.showToast(ChongLiangFangListActivity.this, "没有任何记录", Toast.LENGTH_SHORT);
                        TextView emptyView = new TextView(ChongLiangFangListActivity.this);
                        emptyView.setText("没有任何记录");
                        mChongLiangFangListAdapter.setEmptyView(emptyView);
                        swipeRefreshLayout.setRefreshing(false);
                        break;
                    }
                    // setNewData replaces all rows, so records added by earlier load-mores are
                    // dropped on refresh; page then becomes 1.
                    mChongLiangFangListAdapter.setNewData(WithRoomList);
                    swipeRefreshLayout.setRefreshing(false);
                    page++;

                } else {
                    // A null result only stops the spinner; the rows on screen and page stay as
                    // they were.
                    swipeRefreshLayout.setRefreshing(false);
                }
                break;
            case 11003:
                if (result != null) {
                     WithRoomList = ((WithRoomBean) result).getBathRoomRecord();
                    // A null or empty page is reported through loadMoreEnd, telling the adapter no
                    // more pages remain.
                    if (WithRoomList == null || WithRoomList.size() < 1) {
                        mChongLiangFangListAdapter.loadMoreEnd(false);
                    } else {

                        // Rows are appended after the existing ones, and page advances only in
                        // this branch; for example, after pages 0 and 1 it holds 2.
                        mChongLiangFangListAdapter.addData(WithRoomList);
                        mChongLiangFangListAdapter.loadMoreComplete();
                        page++;
                    }
                } else {
                    // A null result is reported through loadMoreFail; page is unchanged, so the
                    // next attempt requests the same page.
                    mChongLiangFangListAdapter.loadMoreFail();
                }
                break;
        }
    }
}
