/*
 * Shows the stored user's notices as a paged list with pull-to-refresh, and opens a related screen
 * when an item is tapped. Each onResume reloads the user id from shared preferences and calls
 * onRefresh. onRefresh sends request 12001 for the first list and request 12003 to change message
 * status, and shows a loading dialog while they run. Scrolling to the end sends 12002 for the next
 * page. BaseActivity passes each request code to doInBackground, which calls MessageCenterLogic,
 * and then to onSuccess, which fills or extends the adapter and advances page.
 */
package com.pelmerix.primeunioncharge.ui.activity.infocontent;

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
import com.pelmerix.primeunioncharge.logic.MessageCenterLogic;
import com.pelmerix.primeunioncharge.model.MessageListBean;
import com.pelmerix.primeunioncharge.model.base.BaseResponse;
import com.pelmerix.primeunioncharge.ui.activity.ChargeProcessActivity;
import com.pelmerix.primeunioncharge.ui.activity.ChargeRecordActivity;
import com.pelmerix.primeunioncharge.ui.activity.ZhangDanMingXiActivity;
import com.pelmerix.primeunioncharge.ui.activity.server.ChongLiangFangListActivity;
import com.pelmerix.primeunioncharge.ui.adapter.NoticeListAdapter;
import com.pelmerix.primeunioncharge.utils.HelpUtils;
import com.pelmerix.primeunioncharge.utils.ThirdUtil.DialogHelp;

import java.util.ArrayList;
import java.util.List;

/**
 * 通知列表
 */

public class NoticeListActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener{

    /**
     * Read from shared preferences in every onResume, with 1 used when no "userid" is stored; all
     * three requests send it.
     */
    private int UserId;
    private MessageCenterLogic messageCenterLogic;
    private NoticeListAdapter mNoticeListAdapter;
    protected Dialog dialog;
    private SwipeRefreshLayout swipeRefreshLayout;
    private RecyclerView recyclerView;
    /**
     * Starts as the adapter's backing list, but each list response reassigns it to that response's
     * result. It therefore holds only the latest page, not everything the adapter shows.
     */
    private List<MessageListBean.MessageDetailsBean> messageList = new ArrayList<>();
    /**
     * Reset to 1 by onRefresh and increased after each successful list response, whether 12001 or
     * 12002. Only request 12002 sends it.
     */
    private int page = 1;
    /**
     * Sent as the type argument of both the list call and the status call; the feedback list
     * screen makes the same calls with 2.
     */
    private int type = 0;//type传0
    private int id = 0;
    private ArrayList<Integer> idList = new ArrayList<Integer>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record_list);
        // initView must run first: initData and initAdapter attach listeners and an adapter to the
        // views it looks up.
        initView();
        initData();
    }

    private void initView() {
        tv_title.setText("通知");
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.record_swipeLayout);
        recyclerView = (RecyclerView) findViewById(R.id.record_list_rv);
    }

    private void initData() {
        messageCenterLogic = new MessageCenterLogic();
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeColors(
                Color.rgb(47,223,189));
        initAdapter();
    }

    @Override
    public void onResume() {
        super.onResume();
        UserId = TheSharePrefencesManager.get("userid", 1);
        // Refreshing from onResume reloads the list every time the screen comes back to the front,
        // for example after returning from a screen opened by an item tap.
        onRefresh();
    }

    @Override
    public void onPause(){
        super.onPause();
    }

    private void initAdapter() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mNoticeListAdapter = new NoticeListAdapter(R.layout.item_info_list, messageList);
        mNoticeListAdapter.openLoadAnimation(3);
        recyclerView.setAdapter(mNoticeListAdapter);
        // Binding the listener to recyclerView lets the adapter call onLoadMoreRequested when the
        // user scrolls to the end.
        mNoticeListAdapter.setOnLoadMoreListener(this, recyclerView);
        // The progress layout shows while the adapter has no data, which is until the first list
        // arrives. It is replaced by a text view if a response carries a null list.
        mNoticeListAdapter.setEmptyView(R.layout.circular_progressbar);
        mNoticeListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Order type 0 opens ChargeProcessActivity with the bill id when the status text
                // contains "充电中" (charging), and otherwise opens the charge record list. Type 1
                // opens ChongLiangFangListActivity and type 2 opens ZhangDanMingXiActivity; any
                // other type does nothing.
                if (mNoticeListAdapter.getData().get(position).getOrderType() == 0){//充电账单
                    if (mNoticeListAdapter.getData().get(position).getStatus().indexOf("充电中") != -1){//充电中~
                        Intent intent = new Intent(NoticeListActivity.this, ChargeProcessActivity.class);
                        intent.putExtra("charge_bill_id",mNoticeListAdapter.getData().get(position).getBillId());
                        startActivity(intent);
                    } else {//充电账单
                        Intent intent = new Intent(NoticeListActivity.this, ChargeRecordActivity.class);
                        startActivity(intent);
                    }
                } else if (mNoticeListAdapter.getData().get(position).getOrderType() == 1){
                    Intent intent = new Intent(NoticeListActivity.this, ChongLiangFangListActivity.class);
                    startActivity(intent);
                } else if (mNoticeListAdapter.getData().get(position).getOrderType() == 2){
                    Intent intent = new Intent(NoticeListActivity.this, ZhangDanMingXiActivity.class);
                    startActivity(intent);
                }
            }
        });

    }

    @Override
    public void onRefresh() {
        page = 1;
        // Load-more is turned off while the first page loads, so scrolling cannot start a 12002 at
        // the same time.
        mNoticeListAdapter.setEnableLoadMore(false);
        request(12001);
        // A dialog left over from an earlier refresh is closed before the field is overwritten;
        // once overwritten, nothing could reach it.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = DialogHelp.createLoaDialog(this);
        dialog.show();
        // The status change sends null in place of an id list, while the feedback screen sends the
        // id of one tapped item.
        request(12003);
    }

    @Override
    public void onLoadMoreRequested() {
        request(12002);
    }

    @Override
    public Object doInBackground(int requestCode) throws Exception {
        BaseResponse mBaseResponse = null;
        switch (requestCode) {
            case 12001:
                // The first-page request always sends 0 as the page, whatever the page field
                // holds.
                mBaseResponse = messageCenterLogic.getMessageAndNoticeList(UserId, 0, type);
                break;
            case 12002:
                mBaseResponse = messageCenterLogic.getMessageAndNoticeList(UserId, page, type);
                break;
            case 12003:
                mBaseResponse = messageCenterLogic.changeStatus(null, UserId, type);
                break;

        }
        // Any other request code returns null, and onSuccess receives that null.
        return mBaseResponse;
    }

    @Override
    public void onSuccess(int requestCode, Object result) {
        switch (requestCode) {
            case 12001:
                // The loading dialog from onRefresh is closed before the result is checked, so it
                // closes on every outcome.
                dialog.dismiss();
                if (result != null){
                    messageList = ((MessageListBean) result).getResult();
                    // A null list means no records: the screen shows a toast and a text empty
                    // view, stops the spinner, and leaves page unchanged.
                    if (messageList == null){
                        HelpUtils.showToast(NoticeListActivity.this, "没有任何记录", Toast.LENGTH_SHORT);
                        TextView emptyView = new TextView(NoticeListActivity.this);
                        emptyView.setText("没有任何记录");
                        mNoticeListAdapter.setEmptyView(emptyView);
                        swipeRefreshLayout.setRefreshing(false);
                        return;
                    }
                    // setNewData replaces the adapter's whole content, so a refresh drops pages
                    // that were appended earlier.
                    mNoticeListAdapter.setNewData(messageList);
                    swipeRefreshLayout.setRefreshing(false);
                    page++;
                } else {
                    swipeRefreshLayout.setRefreshing(false);
                }
                break;
            case 12002:
                if (result != null){
                    messageList = ((MessageListBean) result).getResult();
                    if (messageList == null){
                        // A null page tells the adapter that there is no more data to load.
                        mNoticeListAdapter.loadMoreEnd(false);
                        return;
                    }
                    mNoticeListAdapter.addData(messageList);
                    mNoticeListAdapter.loadMoreComplete();
                    page++;
                } else {
                    // A null response marks the load as failed so it can be retried. Page is not
                    // advanced, so the retry asks for the same page.
                    mNoticeListAdapter.loadMoreFail();
                }
                break;
            case 12003:
                BaseResponse mBaseResponse = (BaseResponse) result;
                if (mBaseResponse.getFlag() ==1){
                }else if (mBaseResponse.getFlag() ==0){
                }
                break;
        }
    }


}
