/*
 * Lists the coupons returned by CardVLogic.getUsedDiscountCardList in a pull-to-refresh list with
 * paged load-more; MyDiscountCardActivity opens it from its title-bar button. onRefresh and
 * onLoadMoreRequested pass request code 5001 or 5002, doInBackground fetches page 1 or the current
 * page for that code, and onSuccess replaces or appends the adapter rows. The page field is reset
 * by refresh and advanced by each successful response, and a response's isLast flag ends
 * load-more.
 */
package com.pelmerix.primeunioncharge.ui.activity.others;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelmerix.primeunioncharge.R;
import com.pelmerix.primeunioncharge.base.BaseActivity;
import com.pelmerix.primeunioncharge.base.store.TheSharePrefencesManager;
import com.pelmerix.primeunioncharge.logic.CardVLogic;
import com.pelmerix.primeunioncharge.model.UserUsedCardBean;
import com.pelmerix.primeunioncharge.ui.adapter.UserUsedListAdapter;
import com.pelmerix.primeunioncharge.utils.HelpUtils;

import java.util.ArrayList;
import java.util.List;

public class UsedAndOutTimeQuanActivity extends BaseActivity implements
        BaseQuickAdapter.RequestLoadMoreListener,
        SwipeRefreshLayout.OnRefreshListener {

    private SwipeRefreshLayout swipeRefreshLayout;//刷新布局
    private RecyclerView recyclerView;
    private UserUsedListAdapter mUserUsedListAdapter;//适配器
    private CardVLogic mCardVLogic;
    /**
     * Reassigned to each response's list in onSuccess, so after a load-more it holds only the
     * latest page; the adapter keeps the appended rows.
     */
    private List<UserUsedCardBean.UserUsedVoucherList> recordList = new ArrayList<UserUsedCardBean.UserUsedVoucherList>();
    /**
     * Example: refresh sets 1 and fetches page 1, success makes it 2, so the first load-more
     * fetches page 2 and a success leaves 3.
     */
    private int page = 1;
    private int UserId;
    private TextView btn_right;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wdkq_list);
        // Read before initData because initData ends in onRefresh, which sends the first request
        // with this id as a decimal string.
        UserId = TheSharePrefencesManager.get("userid", 1);
        initView();
        initData();
    }

    private void initView() {
        tv_title.setText("历史优惠券");
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.record_swipeLayout);
        recyclerView = (RecyclerView) findViewById(R.id.record_list_rv);
    }

    private void initData() {
        mCardVLogic = new CardVLogic();
        swipeRefreshLayout.setOnRefreshListener(this);//刷新监听
        swipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        initAdapter();
        // Must follow initAdapter, since onRefresh uses the adapter before it sends the request.
        onRefresh();
    }

    private void initAdapter() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mUserUsedListAdapter = new UserUsedListAdapter(R.layout.item_youhui_card__list, recordList, this);
        mUserUsedListAdapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_BOTTOM);
        recyclerView.setAdapter(mUserUsedListAdapter);
        mUserUsedListAdapter.setOnLoadMoreListener(this, recyclerView);//加载更多
        // The progress layout stays the empty view until a page arrives, and also after a failed
        // refresh.
        mUserUsedListAdapter.setEmptyView(R.layout.circular_progressbar);
    }

    /**
     * 刷新
     */
    @Override
    public void onRefresh() {
        page = 1;
        // Kept off while page is reset and page 1 reloads, so no load-more runs during the
        // refresh.
        mUserUsedListAdapter.setEnableLoadMore(false);
        request(5001);
    }

    /**
     * 加载更多
     */
    @Override
    public void onLoadMoreRequested() {
        request(5002);
    }

    @Override
    public Object doInBackground(int requestCode) throws Exception {
        UserUsedCardBean mUserUsedCardBean = null;
        switch (requestCode) {
            case 5001:
                // Refresh always asks for page 1, matching the reset in onRefresh, while load-more
                // below uses the shared page field.
                mUserUsedCardBean = mCardVLogic.getUsedDiscountCardList("" + UserId, 1);
                Log.e("MyCardVoucherActivity", "" + mUserUsedCardBean);
                break;
            case 5002:
                mUserUsedCardBean = mCardVLogic.getUsedDiscountCardList("" + UserId, page);
                break;
        }
        return mUserUsedCardBean;
    }

    @Override
    public void onSuccess(int requestCode, Object result) {
        switch (requestCode) {
            case 5001:
                /**
                 * 第一次加载数据或刷新数据
                 */
                Log.e("MyCardVoucherActivity", "2222222222222222");
                // A null result keeps the current rows and only stops the spinner.
                if (result != null) {
                    recordList = ((UserUsedCardBean) result).getUserUsedVoucherList();
                    // A missing list replaces the progress empty view with a text message and
                    // shows a toast.
                    if (recordList == null) {
                        HelpUtils.showToast(this, "没有任何记录", Toast.LENGTH_SHORT);
                        TextView emptyView = new TextView(this);
                        emptyView.setText("没有任何记录");
                        mUserUsedListAdapter.setEmptyView(emptyView);
                        swipeRefreshLayout.setRefreshing(false);
                        return;
                    }
                    mUserUsedListAdapter.setNewData(recordList);//设置初始数据，会清除之前的数据
                    swipeRefreshLayout.setRefreshing(false);//关闭刷新
                    //没有更多数据
                    if (((UserUsedCardBean) result).isLast()) {
                        mUserUsedListAdapter.loadMoreEnd(false);
                    }
                    page++;
                } else {
                    swipeRefreshLayout.setRefreshing(false);
                }
                break;
            case 5002:
                /**
                 * 加载更多
                 */
                Log.e("MyCardVoucherActivity", "11111111111111111");
                if (result != null) {
                    recordList = ((UserUsedCardBean) result).getUserUsedVoucherList();
                    // A load-more response without a list is taken as the end of the data.
                    if (recordList == null) {
                        mUserUsedListAdapter.loadMoreEnd(false);
                        return;
                    }
                    mUserUsedListAdapter.addData(recordList);
                    mUserUsedListAdapter.loadMoreComplete();//重置
                    //没有更多数据
                    if (((UserUsedCardBean) result).isLast()) {
                        mUserUsedListAdapter.loadMoreEnd(false);
                    }
                    page++;
                } else {
                    // page is not advanced, so the next load-more attempt asks for the same page
                    // again.
                    mUserUsedListAdapter.loadMoreFail();
                }
                break;
        }
    }
}
