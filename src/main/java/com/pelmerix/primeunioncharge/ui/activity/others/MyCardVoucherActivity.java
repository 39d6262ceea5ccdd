/*
 * Shows the user's card vouchers in a pull-to-refresh list with paged load-more, fetched through
 * CardVLogic.getCardVoucherList. onRefresh and onLoadMoreRequested call request with code 5001 or
 * 5002. doInBackground switches on that same code to fetch page 1 or the current page, and
 * onSuccess switches on it again to replace or append the adapter rows. The page field is the
 * state these steps share: refresh resets it and each successful response advances it. A title-bar
 * button opens a voucher history web page.
 */
package com.pelmerix.primeunioncharge.ui.activity.others;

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
import com.pelmerix.primeunioncharge.logic.CardVLogic;
import com.pelmerix.primeunioncharge.model.CardVoucherBean;
import com.pelmerix.primeunioncharge.model.MyCardVoucherBean;
import com.pelmerix.primeunioncharge.ui.activity.RegularWebActivity;
import com.pelmerix.primeunioncharge.ui.adapter.CardVoucherListAdapter;
import com.pelmerix.primeunioncharge.utils.HelpUtils;

import java.util.ArrayList;
import java.util.List;

public class MyCardVoucherActivity extends BaseActivity implements
        BaseQuickAdapter.RequestLoadMoreListener,
        SwipeRefreshLayout.OnRefreshListener {
    private SwipeRefreshLayout swipeRefreshLayout;//刷新布局
    private RecyclerView recyclerView;
    private CardVoucherListAdapter mCardVoucherListAdapter;//适配器
    private CardVLogic mCardVLogic;
    /**
     * Handed to the adapter in initAdapter, then reassigned in onSuccess to each response's list,
     * so after a load-more it holds only that page's items while the adapter keeps the appended
     * rows.
     */
    private List<CardVoucherBean> recordList = new ArrayList<CardVoucherBean>();
    /**
     * Next page to fetch on load-more. Example: refresh sets 1 and fetches page 1, success makes
     * it 2, the first load-more fetches page 2 and success leaves 3.
     */
    private int page = 1;
    /**
     * Read once in onCreate and sent as a decimal string with every request, so a changed stored
     * id takes effect only when the activity is created again.
     */
    private int UserId;
    private TextView btn_right;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wdkq_list);
        initView();
        // Must be set before initData, because initData ends in onRefresh, which issues the first
        // request with UserId.
        UserId = TheSharePrefencesManager.get("userid", 1);
        initData();
        setBtnRight("历史卡券");
        btn_right = (TextView)findViewById(R.id.btn_right);
        btn_right.setTextColor(getResources().getColor(R.color.white));
        // Opens the history page in RegularWebActivity, passing the title, the WEB_FLAST flag and
        // a relative page path as extras.
        btn_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MyCardVoucherActivity.this,
                        RegularWebActivity.class);
                intent.putExtra("WEB_TITLE", "历史卡券");
                intent.putExtra("WEB_FLAST", true);
                intent.putExtra("web_url", "/appH5/history_card.html");
                startActivity(intent);
            }
        });
    }

    private void initView() {
        tv_title .setText("我的卡券");
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.record_swipeLayout);
        recyclerView = (RecyclerView) findViewById(R.id.record_list_rv);
    }

    private void initData() {
        mCardVLogic = new CardVLogic();
        swipeRefreshLayout.setOnRefreshListener(this);//刷新监听
        swipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        initAdapter();
        // Runs the first load, so it has to follow initAdapter: onRefresh uses the adapter at once
        // and would fail on a null one.
        onRefresh();
    }

    private void initAdapter() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mCardVoucherListAdapter = new CardVoucherListAdapter(R.layout.item_card_voucher_list, recordList);
        mCardVoucherListAdapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_BOTTOM);
        recyclerView.setAdapter(mCardVoucherListAdapter);
        mCardVoucherListAdapter.setOnLoadMoreListener(this, recyclerView);//加载更多
        // This progress layout stays the empty view until data arrives, and remains after a failed
        // refresh; only a response without a list swaps in a text message.
        mCardVoucherListAdapter.setEmptyView(R.layout.circular_progressbar);
    }

    /**
     * 刷新
     */
    @Override
    public void onRefresh() {
        page = 1;
        // Load-more is kept off while page is reset and page 1 reloads, and only the successful
        // refresh branch in onSuccess turns it back on.
        mCardVoucherListAdapter.setEnableLoadMore(false);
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
        MyCardVoucherBean mMyCardVoucherBean = null;
        switch (requestCode) {
            case 5001:
                mMyCardVoucherBean = mCardVLogic.getCardVoucherList("" + UserId, 1);
                Log.e("MyCardVoucherActivity", "" + mMyCardVoucherBean);
                break;
            case 5002:
                mMyCardVoucherBean = mCardVLogic.getCardVoucherList("" + UserId, page);
                break;
        }
        return mMyCardVoucherBean;
    }

    @Override
    public void onSuccess(int requestCode, Object result) {
        switch (requestCode) {
            case 5001:
                /**
                 * 第一次加载数据或刷新数据
                 */
                Log.e("MyCardVoucherActivity", "2222222222222222");
                // A null result keeps the current rows and only stops the spinner; load-more stays
                // disabled from onRefresh.
                if (result != null) {
                    recordList =  ((MyCardVoucherBean) result).getResult();
                    if (recordList == null) {
                        HelpUtils.showToast(this,"没有任何记录",Toast.LENGTH_SHORT);
                        TextView emptyView = new TextView(this);
                        emptyView.setText("没有任何记录");
                        mCardVoucherListAdapter.setEmptyView(emptyView);
                        swipeRefreshLayout.setRefreshing(false);
                        return;
                    }
                    mCardVoucherListAdapter.setNewData(recordList);//设置初始数据，会清除之前的数据
                    swipeRefreshLayout.setRefreshing(false);//关闭刷新
                    // Load-more is enabled again, so that later pages can be requested from this
                    // state.
                    mCardVoucherListAdapter.setEnableLoadMore(true);//重新开启加载更多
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
                    recordList = ((MyCardVoucherBean) result).getResult();
                    if (recordList == null) {
                        // A response with no list is taken as the end of the data, so the adapter
                        // stops asking for further pages.
                        mCardVoucherListAdapter.loadMoreEnd(false);
                        return;
                    }
                    mCardVoucherListAdapter.addData(recordList);
                    mCardVoucherListAdapter.loadMoreComplete();//重置
                    page++;
                } else {
                    // page is not advanced here, so the next load-more attempt asks for the same
                    // page again.
                    mCardVoucherListAdapter.loadMoreFail();
                }
                break;
        }
    }
}
