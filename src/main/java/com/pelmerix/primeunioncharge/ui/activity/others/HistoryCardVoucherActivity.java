/*
 * Lists the user's history card vouchers page by page in a RecyclerView, with pull-to-refresh and
 * load-more. onRefresh and onLoadMoreRequested call request with code 5001 or 5002. doInBackground
 * uses the same code to fetch a MyCardVoucherBean through CardVLogic, and onSuccess either
 * replaces the rows (5001) or appends them (5002). The page counter is the shared state: a refresh
 * fetches page 0 and resets page to 0, and each response that carries a list increments it, so
 * load-more asks for the next page. Load-more is off during a refresh and comes back on only when
 * the refresh returns a list.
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
import com.pelmerix.primeunioncharge.model.CardVoucherBean;
import com.pelmerix.primeunioncharge.model.MyCardVoucherBean;
import com.pelmerix.primeunioncharge.ui.adapter.CardVoucherListAdapter;
import com.pelmerix.primeunioncharge.utils.HelpUtils;

import java.util.ArrayList;
import java.util.List;

public class HistoryCardVoucherActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
    private SwipeRefreshLayout swipeRefreshLayout;
    private RecyclerView recyclerView;
    /**
     * Holds the list from the latest response, which onSuccess replaces each time; the adapter is
     * given this list when it is constructed.
     */
    private List<CardVoucherBean> recordList = new ArrayList<>();
    private CardVoucherListAdapter mCardVoucherListAdapter;
    private CardVLogic mCardVLogic;
    /**
     * Next page to request with 5002. onRefresh resets it to 0 and each response with a list
     * increments it: after a refresh it is 1, so loads ask for pages 1, 2 and so on.
     */
    private int page = 0;
    private int UserId; //用户id

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wdkq_list);
        initView();
        // Defaults to 1 when no user id is stored. Read before initData calls onRefresh.
        UserId = TheSharePrefencesManager.get("userid", 1);
        initData();
    }

    private void initView() {
        tv_title.setText("历史卡券");
        swipeRefreshLayout = (SwipeRefreshLayout) this.findViewById(R.id.record_swipeLayout);
        recyclerView = (RecyclerView) this.findViewById(R.id.record_list_rv);
    }

    private void initData() {
        mCardVLogic = new CardVLogic();
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        initAdapter();
        // The first load runs at once, so the list fills without a pull gesture.
        onRefresh();
    }

    private void initAdapter() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mCardVoucherListAdapter = new CardVoucherListAdapter(R.layout.item_card_voucher_list, recordList);
        mCardVoucherListAdapter.openLoadAnimation(3);
        recyclerView.setAdapter(mCardVoucherListAdapter);
        mCardVoucherListAdapter.setOnLoadMoreListener(this, recyclerView);
        // The progress layout is the empty view until rows arrive; a refresh that returns no list
        // replaces it with a text view.
        mCardVoucherListAdapter.setEmptyView(R.layout.circular_progressbar);
    }

    @Override
    public void onRefresh() {
        page = 0;
        // Load-more stays off until this refresh succeeds, so no page request runs while page is
        // being reset.
        mCardVoucherListAdapter.setEnableLoadMore(false);
        request(5001);
    }

    @Override
    public void onLoadMoreRequested() {
        request(5002);
    }

    @Override
    public Object doInBackground(int requestCode) throws Exception {
        MyCardVoucherBean mMyCardVoucherBean = null;
        switch (requestCode) {
            case 5001:
                // A refresh asks for page 0 directly, the same value onRefresh has just put into
                // page.
                mMyCardVoucherBean = mCardVLogic.getHistoryCardVoucherList(UserId + "", 0);
                Log.e("MyCardVoucherActivity", "" + mMyCardVoucherBean);
                break;
            case 5002:
                // Uses the current page, which onSuccess has already moved past the last page
                // loaded.
                mMyCardVoucherBean = mCardVLogic.getHistoryCardVoucherList(UserId + "", page);
                break;
            default:
                break;
        }
        // Any other request code returns null.
        return mMyCardVoucherBean;
    }

    @Override
    public void onSuccess(int requestCode, Object result) {
        switch (requestCode) {
            case 5001: {
                Log.e("MyCardVoucherActivity", "2222222222222222");
                if (result != null) {
                    // A null list means there are no records. The existing rows stay, the spinner
                    // stops and the empty view shows the no-records text.
                    recordList = ((MyCardVoucherBean) result).getResult();
                    if (recordList == null) {
                        HelpUtils.showToast(HistoryCardVoucherActivity.this, "没有任何记录", Toast.LENGTH_SHORT);
                        TextView emptyView = new TextView(HistoryCardVoucherActivity.this);
                        emptyView.setText("没有任何记录");
                        mCardVoucherListAdapter.setEmptyView(emptyView);
                        swipeRefreshLayout.setRefreshing(false);
                        return;
                    }
                    // Replaces all rows and then moves page from 0 to 1, so the first load-more
                    // fetches the following page.
                    mCardVoucherListAdapter.setNewData(recordList);
                    swipeRefreshLayout.setRefreshing(false);
                    mCardVoucherListAdapter.setEnableLoadMore(true);
                    page++;
                } else {
                    // A null result only stops the spinner; load-more stays disabled until a later
                    // refresh succeeds.
                    swipeRefreshLayout.setRefreshing(false);
                }
            }
            break;
            case 5002: {
                Log.e("MyCardVoucherActivity", "11111111111111111");
                if (result != null) {
                    recordList = ((MyCardVoucherBean) result).getResult();
                    if (recordList == null) {
                        // A load that returns no list tells the adapter that no more pages follow,
                        // and page is not advanced.
                        mCardVoucherListAdapter.loadMoreEnd(false);
                        return;
                    }
                    // Appends the rows and advances page. A null result instead calls loadMoreFail
                    // and leaves page unchanged, so a retry asks for the same page.
                    mCardVoucherListAdapter.addData(recordList);
                    mCardVoucherListAdapter.loadMoreComplete();
                    page++;
                } else {
                    mCardVoucherListAdapter.loadMoreFail();
                }
            }
            break;
        }
    }
}
