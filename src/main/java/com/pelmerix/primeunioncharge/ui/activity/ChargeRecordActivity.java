/*
 * Lists the user's charging records with pull-to-refresh and paged loading. onResume reads the
 * stored user id and calls onRefresh, which resets page to 0, turns off load-more, shows a loading
 * dialog and sends request 5001. Scrolling to the end of the list sends 5002 for the current page.
 * doInBackground fetches the page through ChargeLogic, and onSuccess replaces or appends the
 * adapter data and advances page. Tapping a record opens ChargeProcessActivity for an ongoing
 * charge (status 2), or RechargeDetailsActivity with the record's fields copied into the Intent.
 */
package com.pelmerix.primeunioncharge.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelmerix.primeunioncharge.R;
import com.pelmerix.primeunioncharge.base.BaseActivity;
import com.pelmerix.primeunioncharge.base.store.TheSharePrefencesManager;
import com.pelmerix.primeunioncharge.logic.ChargeLogic;
import com.pelmerix.primeunioncharge.model.charge.record.ChargeRecordBean;
import com.pelmerix.primeunioncharge.model.charge.record.ChargeRecordResponse;
import com.pelmerix.primeunioncharge.ui.adapter.ChargeRecordListAdapter;
import com.pelmerix.primeunioncharge.utils.HelpUtils;
import com.pelmerix.primeunioncharge.utils.ThirdUtil.DialogHelp;

import java.util.ArrayList;
import java.util.List;

//充电的列表
public class ChargeRecordActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
    private RecyclerView recyclerView;
    private ChargeRecordListAdapter chargeRecordListAdapter;
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Handed to the adapter when it is created, then overwritten with each fetched page, which
     * reaches the adapter through setNewData or addData.
     */
    private List<ChargeRecordBean> recordList = new ArrayList<>();
    /**
     * Index of the next page to load. It stays 0 until a refresh returns a non-null list and grows
     * by one after each non-null page. For example, after a refresh it is 1, so the first
     * load-more asks for page 1 and then sets it to 2.
     */
    private int page = 0;
    protected Dialog dialog;
    private int UserId;

    private ChargeLogic chargeLogic;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record_list);
        initView();
        initData();


    }

    private void initView() {
        // tv_title is inherited from BaseActivity.
        tv_title.setText("充电记录");

        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.record_swipeLayout);
        recyclerView = (RecyclerView) findViewById(R.id.record_list_rv);
    }

    private void initData() {

        chargeLogic = new ChargeLogic();

        //设置顶部刷新的按钮
        swipeRefreshLayout.setOnRefreshListener(this);
        //设置刷新样式效果颜色
        swipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));

        // The adapter is built here in onCreate, before onResume calls onRefresh, which uses it.
        initAdapter();


    }

    @Override
    public void onResume() {
        super.onResume();
        // The user id is read again on each resume, so requests use the id stored when the page
        // returns to the front.
        UserId = TheSharePrefencesManager.get("userid", 1);
        this.onRefresh();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    //适配器的初始化
    private void initAdapter() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        chargeRecordListAdapter = new ChargeRecordListAdapter(R.layout.item_charge_record_list, recordList);
        chargeRecordListAdapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_BOTTOM);
        recyclerView.setAdapter(chargeRecordListAdapter);
        // Registering with the RecyclerView lets the adapter call onLoadMoreRequested when the
        // list is scrolled to its end.
        chargeRecordListAdapter.setOnLoadMoreListener(this, recyclerView);
        // The progress layout is shown while the list is empty, that is until the first page
        // arrives; a null result later replaces it with a text message.
        chargeRecordListAdapter.setEmptyView(R.layout.circular_progressbar);

        chargeRecordListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //根据条目查看界面详情
                if (chargeRecordListAdapter.getData().get(position).getChargeStatus() == 2) {
                    Intent intent = new Intent(ChargeRecordActivity.this, ChargeProcessActivity.class);
                    intent.putExtra("charge_bill_id", chargeRecordListAdapter.getData().get(position).getBillId());
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(ChargeRecordActivity.this, RechargeDetailsActivity.class);
                    intent.putExtra("charge_bill_id", chargeRecordListAdapter.getData().get(position).getBillId());
                    intent.putExtra("getPowerStatus", chargeRecordListAdapter.getData().get(position).getChargeStatus());
                    intent.putExtra("getStartTime", chargeRecordListAdapter.getData().get(position).getStartTime());
                    intent.putExtra("getEndTime", chargeRecordListAdapter.getData().get(position).getEndTime());
                    intent.putExtra("getSiteName", chargeRecordListAdapter.getData().get(position).getSiteName());
                    intent.putExtra("getAddress", chargeRecordListAdapter.getData().get(position).getAddress());
                    intent.putExtra("getFeePower", chargeRecordListAdapter.getData().get(position).getFeePower() + "");
                    intent.putExtra("getFeeService", chargeRecordListAdapter.getData().get(position).getFeeService() + "");
                    intent.putExtra("getFeeDelay", chargeRecordListAdapter.getData().get(position).getFeeDelay() + "");
                    intent.putExtra("getFeeTotal", chargeRecordListAdapter.getData().get(position).getFeeTotal() + "");
                    intent.putExtra("getChargeInterval", chargeRecordListAdapter.getData().get(position).getChargeInterval() + "");
                    intent.putExtra("getPowerCharged", chargeRecordListAdapter.getData().get(position).getPowerCharged() + "");
                    intent.putExtra("getRealPay", chargeRecordListAdapter.getData().get(position).getRealPay() + "");
                    intent.putExtra("getDeduction", chargeRecordListAdapter.getData().get(position).getDeduction() + "");
                    startActivity(intent);
                }
            }
        });

    }

    @Override
    public void onRefresh() {
        // Load-more is switched off while page 0 is reloaded, and page is reset so later load-more
        // requests count from the first page again.
        this.page = 0;
        chargeRecordListAdapter.setEnableLoadMore(false);
        request(5001);
        //创建dialog
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = DialogHelp.createLoaDialog(this);
        dialog.show();
    }

    @Override
    public void onLoadMoreRequested() {
        request(5002);

    }

    @Override
    public Object doInBackground(int requestCode) throws Exception {
        ChargeRecordResponse chargeRecordResponse = null;
        switch (requestCode) {
            case 5001:
                // The refresh always asks for page 0 whatever the page field holds; only load-more
                // (5002) uses page.
                chargeRecordResponse = chargeLogic.getRecordList(UserId + "", 0, null);
                return chargeRecordResponse;

            case 5002:
                chargeRecordResponse = chargeLogic.getRecordList(UserId + "", page, null);
                return chargeRecordResponse;


        }

        return chargeRecordResponse;
    }


    @Override
    public void onSuccess(int requestCode, Object result) {
        switch (requestCode) {
            case 5001:
                // The dialog is closed whatever the result, since onRefresh opens one for each
                // 5001 request.
                dialog.dismiss();//关闭dialog
                if (result != null) {
                    recordList = ((ChargeRecordResponse) result).getResult();
                    // A null list means there are no records: a text view replaces the progress
                    // empty view and page stays at 0. A null response only stops the refresh
                    // spinner.
                    if (recordList == null) {
                        HelpUtils.showToast(this, "没有任何充电记录", Toast.LENGTH_SHORT);
                        TextView emptyView = new TextView(this);
                        emptyView.setText("没有任何充电记录");
                        chargeRecordListAdapter.setEmptyView(emptyView);
                        swipeRefreshLayout.setRefreshing(false);
                    } else {
                        chargeRecordListAdapter.setNewData(recordList);
                        swipeRefreshLayout.setRefreshing(false);
                        page++;
                    }

                } else {
                    swipeRefreshLayout.setRefreshing(false);
                }
                break;

            case 5002:
                if (result != null) {
                    recordList = ((ChargeRecordResponse) result).getResult();
                    // A null page ends paging. A non-null page is appended and page advances, and
                    // a null response marks the load as failed.
                    if (recordList == null) {
                        chargeRecordListAdapter.loadMoreEnd(false);
                    } else {
                        chargeRecordListAdapter.addData(recordList);
                        chargeRecordListAdapter.loadMoreComplete();
                        page++;
                    }
                } else {
                    chargeRecordListAdapter.loadMoreFail();
                }
                break;
        }
    }


}
