/*
 * Shows the user's feedback replies as a paged, pull-to-refresh list, using type 2 with the same
 * MessageCenterLogic calls as the notice list. Tapping an unread item sends request 12003 to
 * change the status of that one id, then opens SuggestionBackActivity with the item's time and
 * reply. The right title button opens a web feedback form. Request codes flow through
 * doInBackground and onSuccess as in NoticeListActivity, except that load-more uses 5002.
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
import com.pelmerix.primeunioncharge.ui.activity.RegularWebActivity;
import com.pelmerix.primeunioncharge.ui.adapter.InfoListAdapter;
import com.pelmerix.primeunioncharge.utils.HelpUtils;
import com.pelmerix.primeunioncharge.utils.ThirdUtil.DialogHelp;

import java.util.ArrayList;
import java.util.List;

/**
 * 意见反馈列表
 */

public class SuggestionBackListActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener{

    /**
     * Read again in every onResume, with 1 used when none is stored; it is sent with requests and
     * passed to the web form.
     */
    private int UserId;
    private MessageCenterLogic messageCenterLogic;
    private InfoListAdapter mInfoListAdapter;
    protected Dialog dialog;
    private SwipeRefreshLayout swipeRefreshLayout;
    private RecyclerView recyclerView;
    private List<MessageListBean.MessageDetailsBean> messageList = new ArrayList<>();
    private int page = 1;
    /**
     * Passed to the adapter and to both the list and status calls.
     */
    private int type = 2;
    private int id = 0;
    /**
     * Holds the single id sent with request 12003; the click handler clears it and adds one id
     * before each send.
     */
    private ArrayList<Integer> idList = new ArrayList<Integer>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record_list);
        initView();
        initData();
    }

    private void initView() {
        tv_title.setText("意见反馈");
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.record_swipeLayout);
        recyclerView = (RecyclerView) findViewById(R.id.record_list_rv);
        // The button opens RegularWebActivity with a title, the user id as it is when clicked, and
        // the relative path of the feedback page.
        setBtnRight(R.mipmap.kf_icon);
        btn_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent it = new Intent(SuggestionBackListActivity.this,RegularWebActivity.class);
                it.putExtra("WEB_TITLE","意见反馈");
                it.putExtra("WEB_USERID",UserId);
                it.putExtra("web_url", "/appH5/feedback.html");
                startActivity(it);
            }
        });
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
        onRefresh();
    }

    @Override
    public void onPause(){
        super.onPause();
    }

    private void initAdapter() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Unlike NoticeListAdapter, this adapter is also given type.
        mInfoListAdapter = new InfoListAdapter(R.layout.item_info_list , messageList ,type);
        mInfoListAdapter.openLoadAnimation(3);
        recyclerView.setAdapter(mInfoListAdapter);
        mInfoListAdapter.setOnLoadMoreListener(this, recyclerView);
        mInfoListAdapter.setEmptyView(R.layout.circular_progressbar);
        mInfoListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only unread items (read flag 0) send a status change, but every tap opens the
                // detail screen. On return, onResume reloads the list, which brings back the
                // updated read state.
                if (mInfoListAdapter.getData().get(position).getReadFlag() == 0){
                    idList.clear();
                    id = mInfoListAdapter.getData().get(position).getId();
                    idList.add(id);
                    // request runs in the background while the next activity starts, so idList
                    // must already hold the id at this point.
                    request(12003);
                }
                Intent intent = new Intent(SuggestionBackListActivity.this, SuggestionBackActivity.class);
                intent.putExtra("getSuggestionBackTime",mInfoListAdapter.getData().get(position).getCreateTime());
                intent.putExtra("getSuggestionBackText",mInfoListAdapter.getData().get(position).getReply());
                startActivity(intent);
            }
        });

    }

    @Override
    public void onRefresh() {
        page = 1;
        // Load-more is turned off while the first page loads; unlike the notice screen, a refresh
        // sends no status change.
        mInfoListAdapter.setEnableLoadMore(false);
        request(12001);
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = DialogHelp.createLoaDialog(this);
        dialog.show();
    }

    @Override
    public void onLoadMoreRequested() {
        // Load-more uses code 5002 here, and doInBackground and onSuccess handle that same code.
        request(5002);
    }

    @Override
    public Object doInBackground(int requestCode) throws Exception {
        BaseResponse mBaseResponse = null;
        switch (requestCode) {
            case 12001:
                // The first page always sends 0 as the page, while 5002 sends the page field.
                mBaseResponse = messageCenterLogic.getMessageAndNoticeList(UserId, 0, type);
                break;
            case 5002:
                mBaseResponse = messageCenterLogic.getMessageAndNoticeList(UserId, page, type);
                break;
            case 12003:
                // Sends the one-element idList filled by the most recent unread click.
                mBaseResponse = messageCenterLogic.changeStatus(idList, UserId, type);
                break;
        }
        return mBaseResponse;
    }

    @Override
    public void onSuccess(int requestCode, Object result) {
        switch (requestCode) {
            case 5002:
                if (result != null){
                    messageList = ((MessageListBean) result).getResult();
                    if (messageList == null){
                        // A null page tells the adapter that there is no more data to load.
                        mInfoListAdapter.loadMoreEnd(false);
                        return;
                    }
                    mInfoListAdapter.addData(messageList);
                    mInfoListAdapter.loadMoreComplete();
                    page++;
                } else {
                    // Page is not advanced on failure, so a retry asks for the same page.
                    mInfoListAdapter.loadMoreFail();
                }
                break;
            case 12001:
                // Closes the dialog shown by onRefresh before the result is checked, so it closes
                // on every outcome.
                dialog.dismiss();
                if (result != null){
                    messageList = ((MessageListBean) result).getResult();
                    if (messageList == null){
                        HelpUtils.showToast(SuggestionBackListActivity.this, "没有任何记录", Toast.LENGTH_SHORT);
                        TextView emptyView = new TextView(SuggestionBackListActivity.this);
                        emptyView.setText("没有任何记录");
                        mInfoListAdapter.setEmptyView(emptyView);
                        swipeRefreshLayout.setRefreshing(false);
                        return;
                    }
                    // A refresh replaces everything the adapter holds, and page then advances past
                    // the first page.
                    mInfoListAdapter.setNewData(messageList);
                    swipeRefreshLayout.setRefreshing(false);
                    page++;
                } else {
                    swipeRefreshLayout.setRefreshing(false);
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
