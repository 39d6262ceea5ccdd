/*
 * Shows the signed-in user's cars in a paged list with pull-to-refresh and load-more. onRefresh
 * resets page and issues request 5001, which always fetches page 1 and replaces the adapter data.
 * onLoadMoreRequested issues 5002, which fetches the current page and appends it. The shared page
 * counter advances only after a load returns a list, and load-more is disabled during a refresh
 * until page 1 arrives.
 */
package com.pelmerix.primeunioncharge.ui.activity.carinfo;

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
import com.pelmerix.primeunioncharge.logic.CarInfoVLogic;
import com.pelmerix.primeunioncharge.model.CarInfoBean;
import com.pelmerix.primeunioncharge.ui.adapter.CarInfoListAdapter;
import com.pelmerix.primeunioncharge.utils.HelpUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：汽车列表
 */

public class CarInfoListActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener{

    private SwipeRefreshLayout swipeRefreshLayout;
    private RecyclerView recyclerView;
    private CarInfoListAdapter mCarInfoListAdapter;
    /**
     * Reassigned to each response's list rather than filled in place.
     */
    private List<CarInfoBean.vInfoList> mCarInfoBeanList = new ArrayList<>();
    private CarInfoVLogic mCarInfoVLogic;
    /**
     * Next page for request 5002: 2 after a successful refresh, then one more after each page that
     * returns a list.
     */
    private int page = 1;
    private int UserId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_info_list);
        initView();
        // Assigned before initData issues request 5001; the default here is 1, not 0.
        UserId = TheSharePrefencesManager.get("userid", 1);
        initData();
    }



    private void initView(){
        tv_title.setText("车辆信息");
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.record_swipeLayout);
        recyclerView = (RecyclerView) findViewById(R.id.record_list_rv);
    }

    private void initData(){
        mCarInfoVLogic = new CarInfoVLogic();
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        initAdapter();
        onRefresh();
    }

    private void initAdapter() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mCarInfoListAdapter = new CarInfoListAdapter(R.layout.item_car_info_list,
                mCarInfoBeanList);
        mCarInfoListAdapter.openLoadAnimation(3);
        recyclerView.setAdapter(mCarInfoListAdapter);
        mCarInfoListAdapter.setOnLoadMoreListener(this, recyclerView);
        // The progress layout shows while the list is empty, until the first refresh fills it or
        // it is replaced below with a text view.
        mCarInfoListAdapter.setEmptyView(R.layout.circular_progressbar);
    }

    @Override
    public void onRefresh() {
        // Refresh always fetches page 1 itself; page advances past it once that load succeeds.
        page = 1;
        // Stops load-more from firing request 5002 while page 1 is being fetched.
        mCarInfoListAdapter.setEnableLoadMore(false);
        request(5001);
    }

    @Override
    public void onLoadMoreRequested() {
        request(5002);
    }

    @Override
    public Object doInBackground(int requestCode) throws Exception {
        CarInfoBean mCarInfoBean;
        switch (requestCode){
            case 5001:
                // Passes 1 directly rather than page, so a refresh does not depend on page's
                // current value.
                mCarInfoBean = mCarInfoVLogic.getCarInfoList(UserId + "", 1);
                Log.e("MyCardVoucherActivity", mCarInfoBean.toString());
                return mCarInfoBean;
            case 5002:
                // Example: after a refresh page is 2, so this fetches page 2; if it returns a
                // list, page becomes 3.
                mCarInfoBean = mCarInfoVLogic.getCarInfoList(UserId + "", page);
                return mCarInfoBean;
        }
        return null;
    }

    @Override
    public void onSuccess(int requestCode, Object result) {
        switch (requestCode){
            case 5001:
                // 刷新数据
                Log.e("MyCardVoucherActivity", "2222222222222222");
                if (result != null){
                    mCarInfoBeanList = ((CarInfoBean)result).getvInfoList();
                    // A null list leaves load-more disabled from onRefresh and swaps the progress
                    // view for a text message; an empty but non-null list goes through setNewData
                    // instead.
                    if (mCarInfoBeanList == null) {   //没有记录
                        HelpUtils.showToast(this, "没有任何记录", Toast.LENGTH_SHORT);
                        TextView emptyView = new TextView(this);
                        emptyView.setText("没有任何记录");
                        mCarInfoListAdapter.setEmptyView(emptyView);
                        swipeRefreshLayout.setRefreshing(false);
                        return;
                    }

                    mCarInfoListAdapter.setNewData(mCarInfoBeanList);
                    swipeRefreshLayout.setRefreshing(false);


                    // Load-more is turned back on now that the refresh has finished.
                    mCarInfoListAdapter.setEnableLoadMore(true);
                    page += 1;
                } else {
                    // On a null result the list keeps its previous contents and load-more stays
                    // disabled.
                    swipeRefreshLayout.setRefreshing(false);
                }
                break;
            case 5002:
                // 加载更多
                Log.e("MyCardVoucherActivity", "11111111111111111");
                if (result != null) {
                    mCarInfoBeanList = ((CarInfoBean) result).getvInfoList();
                    // A null list is treated as the end of the data; the adapter is put in its end
                    // state and page does not advance.
                    if (mCarInfoBeanList == null) {   //全部加载完毕
                        mCarInfoListAdapter.loadMoreEnd(false);
                        return;
                    }
                    mCarInfoListAdapter.addData(mCarInfoBeanList);
                    mCarInfoListAdapter.loadMoreComplete();
                    page += 1;
                } else {
                    // A null result shows the adapter's failure state without changing page, so a
                    // retry asks for the same page.
                    mCarInfoListAdapter.loadMoreFail();
                }
                break;
        }
    }
}
