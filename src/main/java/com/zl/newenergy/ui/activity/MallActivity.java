/*
 * Shows the points mall as a two-column paged grid with a header that holds the user's points
 * balance, a details link and a sort selector. loadPage is the single entry point for fetching:
 * first load, pull-to-refresh and every sort change request page 1, while load-more requests mPage
 * + 1. Each request sends the page, page size and optional sort as a JSON string, and
 * MallListObserver handles the response. The header balance is read from SpUtils at startup and
 * kept current through a preference listener that is registered in initViews and removed in
 * onDestroy.
 */
package com.zl.newenergy.ui.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.pelmerix.primeunioncharge.R;
import com.zl.newenergy.base.AppApplication;
import com.zl.newenergy.base.ToolbarActivity;
import com.zl.newenergy.bean.MallListBean;
import com.zl.newenergy.remote.api.ConvertApi;
import com.zl.newenergy.net.helper.RetrofitHelper;
import com.zl.newenergy.ui.adapter.MallAdapter;
import com.zl.newenergy.utils.RxSchedulers;
import com.zl.newenergy.utils.SpUtils;
import com.zl.newenergy.utils.ToastUtils;
import com.sollevia.fastlib.utils.NetworkUtils;
import com.sollevia.fastlib.utils.DensityUtils;
import com.sollevia.fastlib.helper.DividerGridItemDecoration;
import com.sollevia.fastlib.widget.PopupDialog;

import java.util.HashMap;
import java.util.Map;

public class MallActivity extends ToolbarActivity implements SharedPreferences.OnSharedPreferenceChangeListener {
    /**
     * Current page number used by load-more, which asks for mPage + 1; it starts at 1 to match the
     * first loadPage(1).
     */
    int mPage = 1;

    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.swipe)
    SwipeRefreshLayout mSwipe;
    MallAdapter mAdapter;
    private TextView mIntegralView;
    private int mPageSize = 10;
    /**
     * Sort mode picked in the header popup: -1 is the recommended order and leaves sortMethod out
     * of the request, 0 is points ascending and 1 is points descending.
     */
    private int mSortMethod = -1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_mall;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initViews, so the preferences do not keep calling back
        // into a destroyed activity.
        SpUtils.getPreferences().unregisterOnSharedPreferenceChangeListener(this);
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Only the "integralValue" key matters here; its new value is read back from SpUtils
        // rather than from the sharedPreferences argument.
        if (TextUtils.equals(key, "integralValue")) {
            // The header view is created in initViews, so a change that arrives before then is
            // ignored.
            if (null != mIntegralView) {
                mIntegralView.setText(SpUtils.getString("integralValue", "0"));
            }
        }
    }

    @Override
    public void rightOnClickListener(View view) {
        super.rightOnClickListener(view);
        // The toolbar's right action ("我的兑换", my redemptions) opens the list of past exchanges.
        startActivity(new Intent(this, MineConvertActivity.class));
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setTitles("积分商城", "我的兑换");
        // Registered before the header is built, and onSharedPreferenceChanged checks
        // mIntegralView for null to cover that gap.
        SpUtils.getPreferences().registerOnSharedPreferenceChangeListener(this);

        mRv.setLayoutManager(new GridLayoutManager(this, 2));
        mRv.addItemDecoration(new DividerGridItemDecoration(this, -1, (int) DensityUtils.dp2px(this, 10)));
        mAdapter = new MallAdapter(R.layout.item_mall_layout);
        mAdapter.bindToRecyclerView(mRv);

        View headView = LayoutInflater.from(this).inflate(R.layout.head_mall_layout, mRv, false);
        mIntegralView = headView.findViewById(R.id.tv_integral);
        String integralValue = SpUtils.getString("integralValue", "0");
        mIntegralView.setText(integralValue);
        headView.findViewById(R.id.tv_detail).setOnClickListener(v -> startActivity(new Intent(this, IntegralDetailActivity.class)));
        TextView tvSort = headView.findViewById(R.id.tv_sort);
        // Each tap builds a new popup with three options, and each option sets mSortMethod,
        // updates the label and arrow icon, closes the popup and reloads from page 1.
        tvSort.setOnClickListener(v -> {
            PopupDialog dialog = new PopupDialog(this);
            View view = LayoutInflater.from(this).inflate(R.layout.pop_mall, null);
            TextView tv_recommend = view.findViewById(R.id.tv_recommend);
            TextView tv_up = view.findViewById(R.id.tv_up);
            TextView tv_down = view.findViewById(R.id.tv_down);
            dialog.setContentView(view);

            tv_recommend.setOnClickListener(v1 -> {
                mSortMethod = -1;
                tvSort.setText("推荐");
                tvSort.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_down, 0);
                dialog.dismiss();
                // Reloading from page 1 makes the list restart under the new order instead of
                // adding differently sorted pages after the old ones.
                loadPage(1);
            });
            tv_up.setOnClickListener(v1 -> {
                mSortMethod = 0;
                tvSort.setText("积分升序");
                tvSort.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_up, 0);
                dialog.dismiss();
                loadPage(1);
            });
            tv_down.setOnClickListener(v1 -> {
                mSortMethod = 1;
                tvSort.setText("积分降序");
                tvSort.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_down, 0);
                dialog.dismiss();
                loadPage(1);
            });
            dialog.showAtAnchorView(tvSort, 2, 0, -10, (int) DensityUtils.dp2px(this, 5));
            dialog.setOutsideTouchable(true);
        });
        mAdapter.addHeaderView(headView);
        mAdapter.setHeaderAndEmpty(true);
        mAdapter.setEmptyView(R.layout.item_empty_mini_layout, mRv);
        // Load-more asks for the page after mPage; for example, with mPage at 3 it requests page
        // 4.
        mAdapter.setOnLoadMoreListener(() -> loadPage(mPage + 1), mRv);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Items are fetched from getData() by position and cast to the bean type the list
            // holds; every field MallDetailActivity needs is passed as an Intent extra through its
            // start method.
            MallListBean.DataBeanX.DataBean.PageListBean listBean = (MallListBean.DataBeanX.DataBean.PageListBean) mAdapter.getData().get(position);
            MallDetailActivity.start(this, listBean.getId(), listBean.getGiftType(), listBean.getIntegralValue(), listBean.getGiftQuantity(), listBean.getGiftName(), listBean.getPicUrl());
        });
        mSwipe.setOnRefreshListener(() -> loadPage(1));
        loadPage(1);
    }

    private void loadPage(int page) {
        // When offline, the refresh spinner stops and, for pages after the first, the load-more
        // footer is marked failed so it can be retried.
        if (!NetworkUtils.isConnected(this)) {
            mSwipe.setRefreshing(false);
            ToastUtils.show(R.string.connect_error);
            if (page > 1) mAdapter.loadMoreFail();
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("pageNo", page);
        params.put("pageSize", mPageSize);
        // Example: sorting by points ascending on page 1 sends
        // {"pageNo":1,"pageSize":10,"sortMethod":0}, while the recommended order sends only pageNo
        // and pageSize.
        if (mSortMethod != -1) {
            params.put("sortMethod", mSortMethod);
        }

        // The params map is serialized to JSON with the shared Gson instance and passed as a
        // single string argument to mallList.
        RetrofitHelper.getInstance().create(ConvertApi.class)
                .mallList(AppApplication.getGson().toJson(params))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new MallListObserver(this, mSwipe, disposables, page, mAdapter, page));
    }

}
