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
import com.pelmerix.primeunioncharge.ui.adapter.InfoListAdapter;
import com.pelmerix.primeunioncharge.utils.HelpUtils;
import com.pelmerix.primeunioncharge.utils.ThirdUtil.DialogHelp;

import java.util.ArrayList;
import java.util.List;

/**
 * List of plain messages (type 1), with pull-to-refresh, paging, and mark-read when an item is
 * opened.
 */
public class MessageListActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    private RecyclerView recyclerView;
    private InfoListAdapter mInfoListAdapter;
    private SwipeRefreshLayout swipeRefreshLayout;
    private List<MessageListBean.MessageDetailsBean> messageList = new ArrayList<>();
    /**
     * Reset to 1 on refresh, but the refresh itself asks for page 0. After it succeeds this is 2,
     * so the first load-more asks for page 2.
     */
    private int page = 1;
    private MessageCenterLogic messageCenterLogic;
    /**
     * Fixed at 1. It is passed to the adapter, the list requests and the mark-read request alike.
     */
    private int type = 1;
    private int id = 0;
    /**
     * A new dialog is created on each refresh, and only the 12001 success path dismisses it.
     */
    protected Dialog dialog;//环形进度条
    private ArrayList<Integer> idList = new ArrayList<>();
    private int UserId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record_list);
        initView();
        initData();
    }

    private void initView() {
        tv_title.setText("消息");
        swipeRefreshLayout = findViewById(R.id.record_swipeLayout);
        recyclerView = findViewById(R.id.record_list_rv);
    }

    private void initData() {
        messageCenterLogic = new MessageCenterLogic();
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));  //为刷新圈设置颜色
        initAdapter();
    }

    @Override
    public void onResume() {
        super.onResume();
        UserId = TheSharePrefencesManager.get("userid",1);
        // Every return to this screen reloads from the first page and shows the loading dialog
        // again.
        onRefresh();
    }

    @Override
    public void onPause() {
        super.onPause();
    }
    /**
     * 初始化adapter
     * 此方法必须在swipeRefreshLayout 初始化后调用，
     */
    private void initAdapter() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mInfoListAdapter = new InfoListAdapter(R.layout.item_info_list, messageList,type);
        mInfoListAdapter.openLoadAnimation(3);//目前暂时用到一种动画
        recyclerView.setAdapter(mInfoListAdapter);
        mInfoListAdapter.setOnLoadMoreListener(this, recyclerView);
        mInfoListAdapter.setEmptyView(R.layout.circular_progressbar);
        mInfoListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only unread items send a mark-read request, and navigation does not wait for its
                // result.
                if(mInfoListAdapter.getData().get(position).getReadFlag()==0){
                    idList.clear();
                    id = mInfoListAdapter.getData().get(position).getId();
                    idList.add(id);
                    // idList holds just this one id, because it is cleared first; a later click
                    // replaces it.
                    request(12003);
                }

                Intent intent = new Intent(MessageListActivity.this,ActionDetailsActivity.class);
                intent.putExtra("getSuggestionBackTime", mInfoListAdapter.getData().get(position).getCreateTime());
                intent.putExtra("getSuggestionBackText", mInfoListAdapter.getData().get(position).getContent());
                intent.putExtra("getActionDetailsTitle", mInfoListAdapter.getData().get(position).getTitle());
                startActivity(intent);
            }
        });
    }

    @Override
    public void onRefresh() {
        //刚进来先加载数据
        page =1;
        mInfoListAdapter.setEnableLoadMore(false); //这里的作用是防止下拉刷新的时候还可以上拉加载
        request(12001);
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog= DialogHelp.createLoaDialog(this);//加载框
        dialog.show();
    }

    @Override
    public void onLoadMoreRequested() {
        request(12002);
    }


    @Override
    public Object doInBackground(int requestCode) throws Exception {
        BaseResponse mBaseResponse = null;
        switch (requestCode) {
            case 12001://下拉刷新
                // The refresh request always asks for page 0, whatever the page field holds.
                mBaseResponse = messageCenterLogic.getMessageAndNoticeList(UserId,0,type);
                break;
            case 12002://上拉加载更多
                mBaseResponse = messageCenterLogic.getMessageAndNoticeList(UserId,page,type);
                break;
            case 12003:
                mBaseResponse = messageCenterLogic.changeStatus(idList,UserId,type);
                break;
            default:
                break;
        }
        return mBaseResponse;
    }

    @Override
    public void onSuccess(int requestCode, Object result) {
        switch (requestCode) {
            case 12001://下拉刷新
                // Dismissed before the null check, so a null result still closes the dialog.
                dialog.dismiss();//成功加载出结果时销毁
                if (result != null) {
                    messageList = ((MessageListBean) result).getResult();
                    if (messageList == null) {//服务器返回的data为null
                        HelpUtils.showToast(MessageListActivity.this, "没有任何记录", Toast.LENGTH_SHORT);
                        TextView emptyView = new TextView(MessageListActivity.this);
                        emptyView.setText("没有任何记录");
                        mInfoListAdapter.setEmptyView(emptyView);
                        swipeRefreshLayout.setRefreshing(false); //没有数据也关闭刷新环形进度框，
                        break;
                    }
                    mInfoListAdapter.setNewData(messageList);
                    swipeRefreshLayout.setRefreshing(false);
                    // Increments the page set by onRefresh: 1 becomes 2.
                    page = page + 1;//刷新数据完成后才让页数+1
                } else {
                    swipeRefreshLayout.setRefreshing(false);
                }
                break;
            case 12002://上拉加载更多
                if (result != null) {
                    messageList = ((MessageListBean) result).getResult();
                    // A null list marks the end of data; the page is not advanced.
                    if (messageList == null) {
                        mInfoListAdapter.loadMoreEnd(false);//没有更多数据
                        break;
                    }
                    mInfoListAdapter.addData(messageList);
                    mInfoListAdapter.loadMoreComplete();//数据加载完成后才设置这个
                    page = page + 1;//刷新数据完成后才让页数+1
                } else {
                    mInfoListAdapter.loadMoreFail();
                }
                break;
            case 12003://修改消息已读状态
                BaseResponse mBaseResponse = (BaseResponse) result;
                if ((mBaseResponse.getFlag()) == 1) {
                } else if ((mBaseResponse.getFlag()) == 0) {
                }
                break;
            default:
                break;
        }
    }


}
