/*
 * Lists the user's unused discount coupons with pull-to-refresh and paged load-more through
 * CardVLogic.getDiscountCardList, and shows a line giving the coupon count and total value.
 * onRefresh and onLoadMoreRequested pass request code 5001 or 5002, doInBackground fetches page 1
 * or the current page for that code, and onSuccess replaces or appends the adapter rows. Each
 * response also carries an isLast flag that ends load-more on the final page. The title-bar button
 * opens UsedAndOutTimeQuanActivity.
 */
package com.pelmerix.primeunioncharge.ui.activity.others;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelmerix.primeunioncharge.R;
import com.pelmerix.primeunioncharge.base.BaseActivity;
import com.pelmerix.primeunioncharge.base.store.TheSharePrefencesManager;
import com.pelmerix.primeunioncharge.logic.CardVLogic;
import com.pelmerix.primeunioncharge.model.DiscountCardBean;
import com.pelmerix.primeunioncharge.ui.adapter.DiscountCardListAdapter;
import com.pelmerix.primeunioncharge.utils.HelpUtils;

import java.util.ArrayList;
import java.util.List;

public class MyDiscountCardActivity extends BaseActivity implements
        BaseQuickAdapter.RequestLoadMoreListener,
        SwipeRefreshLayout.OnRefreshListener {
    private SwipeRefreshLayout swipeRefreshLayout;//刷新布局
    private RecyclerView recyclerView;
    private DiscountCardListAdapter mDiscountCardListAdapter;//适配器
    private CardVLogic mCardVLogic;
    /**
     * Reassigned to each response's list in onSuccess, so after a load-more it holds only the
     * latest page while the adapter keeps the appended rows.
     */
    private List<DiscountCardBean.UserVoucherList> recordList = new ArrayList<DiscountCardBean.UserVoucherList>();
    /**
     * Next page for load-more: refresh sets 1, a successful page 1 makes it 2, and each successful
     * load-more adds one more.
     */
    private int page = 1;
    private int UserId;
    private TextView btn_right, tv_card_num;
    private LinearLayout ll_card_null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wdkq_list);
        // Read before initData, whose onRefresh call sends the first request with this id as a
        // decimal string.
        UserId = TheSharePrefencesManager.get("userid", 1);
        initView();
        initData();
        setBtnRight("历史优惠券");
        btn_right = (TextView) findViewById(R.id.btn_right);
        btn_right.setTextColor(getResources().getColor(R.color.white));
        btn_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MyDiscountCardActivity.this,
                        UsedAndOutTimeQuanActivity.class);
                startActivity(intent);
            }
        });
    }

    private void initView() {
        tv_title.setText("优惠券");
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.record_swipeLayout);
        recyclerView = (RecyclerView) findViewById(R.id.record_list_rv);
        // The summary row and its text; onSuccess shows the row only after a refresh that returns
        // a list and hides it when the list is missing.
        ll_card_null = (LinearLayout) findViewById(R.id.ll_card_null);
        tv_card_num = (TextView) findViewById(R.id.tv_card_num);
    }

    private void initData() {
        mCardVLogic = new CardVLogic();
        swipeRefreshLayout.setOnRefreshListener(this);//刷新监听
        swipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        initAdapter();
        // Needs the adapter from initAdapter, since onRefresh uses it before sending the request.
        onRefresh();
    }

    private void initAdapter() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mDiscountCardListAdapter = new DiscountCardListAdapter(R.layout.item_youhui_card__list, recordList, this);
        mDiscountCardListAdapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_BOTTOM);
        recyclerView.setAdapter(mDiscountCardListAdapter);
        mDiscountCardListAdapter.setOnLoadMoreListener(this, recyclerView);//加载更多
        // The progress layout stays the empty view until data arrives, and also after a failed
        // refresh.
        mDiscountCardListAdapter.setEmptyView(R.layout.circular_progressbar);
    }

    /**
     * 刷新
     */
    @Override
    public void onRefresh() {
        page = 1;
        // Turned off so no load-more runs while page is being reset and page 1 reloaded.
        mDiscountCardListAdapter.setEnableLoadMore(false);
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
        DiscountCardBean mDiscountCardBean = null;
        switch (requestCode) {
            case 5001:
                // Refresh asks for page 1 explicitly, matching the reset of page in onRefresh.
                mDiscountCardBean = mCardVLogic.getDiscountCardList("" + UserId, 1);
                Log.e("MyCardVoucherActivity", "" + mDiscountCardBean);
                break;
            case 5002:
                mDiscountCardBean = mCardVLogic.getDiscountCardList("" + UserId, page);
                break;
        }
        return mDiscountCardBean;
    }

    @Override
    public void onSuccess(int requestCode, Object result) {
        switch (requestCode) {
            case 5001:/**
             * 第一次加载数据或刷新数据
             */
                Log.e("MyCardVoucherActivity", "2222222222222222");
                if (result != null) {
                    recordList = ((DiscountCardBean) result).getUserVoucherList();
                    // With no list the empty view becomes a plain text message and the summary row
                    // is hidden, since there is nothing to count.
                    if (recordList == null) {
                        HelpUtils.showToast(this, "没有任何记录", Toast.LENGTH_SHORT);
                        TextView emptyView = new TextView(this);
                        emptyView.setText("没有任何记录");
                        mDiscountCardListAdapter.setEmptyView(emptyView);
                        swipeRefreshLayout.setRefreshing(false);
                        ll_card_null.setVisibility(View.GONE);
                        return;
                    }
                    mDiscountCardListAdapter.setNewData(recordList);//设置初始数据，会清除之前的数据
                    swipeRefreshLayout.setRefreshing(false);//关闭刷新
                    //没有更多数据
                    if (((DiscountCardBean) result).isLast()) {
                        mDiscountCardListAdapter.loadMoreEnd(false);
                    }
                    page++;
                    ll_card_null.setVisibility(View.VISIBLE);
                    // Example: with 3 coupons worth 50 in total the text reads
                    // 您当前账户共有3张优惠券未使用，共计50元。, with the 3 wrapped in a font tag of colour #EF8200.
                    String strCount = "您当前账户共有<font color='#EF8200'>" + ((DiscountCardBean) result).getTotalElements()
                            + "</font>张优惠券未使用，共计" + ((DiscountCardBean) result).getTotalValue() + "元。";
                    // Html.fromHtml turns the font tag into a coloured span; set as plain text the
                    // tag would show literally.
                    tv_card_num.setText(Html.fromHtml(strCount));
                } else {
                    // A null result keeps the current rows and summary and only stops the spinner.
                    swipeRefreshLayout.setRefreshing(false);
                }
                break;
            case 5002:
                /**
                 * 加载更多
                 */
                Log.e("MyCardVoucherActivity", "11111111111111111");
                if (result != null) {
                    recordList = ((DiscountCardBean) result).getUserVoucherList();
                    if (recordList == null) {
                        // A load-more response without a list is taken as the end of the data.
                        mDiscountCardListAdapter.loadMoreEnd(false);
                        return;
                    }
                    mDiscountCardListAdapter.addData(recordList);
                    mDiscountCardListAdapter.loadMoreComplete();//重置
                    //没有更多数据
                    if (((DiscountCardBean) result).isLast()) {
                        mDiscountCardListAdapter.loadMoreEnd(false);
                    }
                    page++;
                } else {
                    // page stays unchanged, so the next attempt asks for the same page again.
                    mDiscountCardListAdapter.loadMoreFail();
                }
                break;
        }
    }

    /**
     * Builds and shows a dialog whose gv_location grid lists five fixed location names through
     * DiscountDialogAdapter.
     */
    private void showCustomizeDialog() {

        AlertDialog.Builder customizeDialog =
                new AlertDialog.Builder(mContext);
        final View dialogView = LayoutInflater.from(mContext)
                .inflate(R.layout.dialog_grid_activity, null);
        GridView gv_location = (GridView) dialogView.findViewById(R.id.gv_location);
        List<String> list = new ArrayList<String>();
        list.add("航天科技大厦");
        list.add("利安商务");
        list.add("前海充电桩");
        list.add("百富汇");
        list.add("坂田天安云谷");
        DiscountDialogAdapter mPositionDialogAdapter = new DiscountDialogAdapter(mContext, list);
        gv_location.setAdapter(mPositionDialogAdapter);
        customizeDialog.setView(dialogView);
        customizeDialog.show();
    }


}
