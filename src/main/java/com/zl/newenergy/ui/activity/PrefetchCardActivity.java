/*
 * Shows the member's prepaid cards in a paged list with pull-to-refresh, load-more, a footer
 * leading to used-up or expired cards, and buttons to bind or buy a card. loadCards sends the page
 * number and page size, and PrefetchCardsCallback receives that page number together with the
 * adapter. Buttons on each row open a usage-limit dialog or request the card's detail through
 * CardDetailCallback. A successful bind, returned under request code 1001, reloads the list from
 * page 1.
 */
package com.zl.newenergy.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelmerix.primeunioncharge.R;
import com.zl.newenergy.remote.api.ApiService2;
import com.zl.newenergy.base.AppApplication;
import com.zl.newenergy.base.ToolbarActivity;
import com.zl.newenergy.bean.PrefetchCardBean;
import com.zl.newenergy.dialog.ChargeInformDialog;
import com.zl.newenergy.dialog.PrefetchCardLimitDialog;
import com.zl.newenergy.net.helper.RetrofitHelper;
import com.zl.newenergy.ui.adapter.PrefetchCardAdapter;
import com.zl.newenergy.utils.RxSchedulers;
import com.zl.newenergy.utils.ToastUtils;
import com.sollevia.fastlib.utils.NetworkUtils;
import com.sollevia.fastlib.utils.DensityUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的预付卡
 */
public class PrefetchCardActivity extends ToolbarActivity {

    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.swipe)
    SwipeRefreshLayout mSwipe;

    PrefetchCardAdapter adapter;
    /**
     * Read by the load-more listener as the current page, so the next request asks for pageNo + 1.
     * The loadCards parameter of the same name shadows it, and this class never assigns it.
     */
    int pageNo = 1;
    /**
     * Sent with every page request.
     */
    private int pageSize = 10;

    @Override
    public int getLayoutId() {
        return R.layout.activity_prefetch_card;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setTitles("我的预付卡", "帮助说明");
        initRecyclerView();
        // The first load asks for page 1 directly rather than going through pageNo.
        loadCards(1);
    }

    private void initRecyclerView() {
        mRv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new PrefetchCardAdapter(false);
        adapter.bindToRecyclerView(mRv);
        adapter.setOnLoadMoreListener(() -> loadCards(pageNo + 1), mRv);
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            List<PrefetchCardBean.DataBean.PageListBean> data = this.adapter.getData();
            PrefetchCardBean.DataBean.PageListBean item = data.get(position);
            // A null row is skipped before either button is handled.
            if (null == item) {
                return;
            }
            // 使用限制
            if (R.id.btn_use_limit == view.getId()) {
                // Restrictions arrive as a semicolon-separated string and are shown one per line;
                // for example, "A;B" becomes "使用范围:\nA\nB".
                new PrefetchCardLimitDialog(this, "使用限制",
                        String.format("卡号:%s", item.getSerialNo()),
                        String.format("使用范围:\n%s", item.getRestrictStr().replace(";", "\n")))
                        .show();
            }
            if (R.id.tv_time == view.getId()) {
                // The card-number string built here becomes the title of the detail shown by the
                // callback.
                openCardDetail(item.getId(), String.format("卡号:%s", item.getSerialNo()));
            }
        });
        // The footer is added once, after the adapter is bound, and stays below the cards.
        addUnusableFooter();
        mSwipe.setOnRefreshListener(() -> loadCards(1));
    }

    @OnClick({R.id.tv_bind, R.id.tv_buy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_bind:
                // Request code 1001 lets onActivityResult reload the list only after a successful
                // bind. Buying uses plain startActivity, so it never triggers a reload.
                startActivityForResult(new Intent(this, BindPrefetchCardActivity.class), 1001);
                break;
            case R.id.tv_buy:
                startActivity(new Intent(this, BuyPrefetchCardActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (1001 == requestCode && RESULT_OK == resultCode) {
            loadCards(1);
        }
    }

    // 已用完/已过期预付卡入口
    private void addUnusableFooter() {
        TextView tv = new TextView(this);
        // dp2px converts density-independent sizes to pixels and the cast truncates; at density
        // 2.0 the 48 dp height becomes 96 px.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) DensityUtils.dp2px(this, 48));
        lp.topMargin = (int) DensityUtils.dp2px(this, 20);
        lp.leftMargin = (int) DensityUtils.dp2px(this, 13);
        lp.rightMargin = (int) DensityUtils.dp2px(this, 13);
        tv.setLayoutParams(lp);
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(Color.parseColor("#F5F5F5"));
        drawable.setCornerRadius(DensityUtils.dp2px(this, 10));
        tv.setBackground(drawable);
        tv.setText("已用完/已过期");
        tv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_right, 0);
        tv.setGravity(Gravity.CENTER_VERTICAL);
        // This padding is in raw pixels, unlike the dp-converted margins. setTextSize without a
        // unit is in sp.
        tv.setPadding(16, 0, 16, 0);
        tv.setTextColor(ContextCompat.getColor(this, R.color.text3));
        tv.setTextSize(13);
        tv.setOnClickListener(v -> {
            startActivity(new Intent(this, UnusablePrefetchCardActivity.class));
        });
        adapter.addFooterView(tv);
    }

    @Override
    public void rightOnClickListener(View v) {
        new ChargeInformDialog(this, 1).show();
    }

    private void loadCards(int pageNo) {
        // 1.判断网络
        if (!NetworkUtils.isConnected(this)) {
            mSwipe.setRefreshing(false);
            if (pageNo > 1) adapter.loadMoreFail();
            return;
        }
        Map<String, Integer> map = new HashMap<>();
        map.put("pageNo", pageNo);
        map.put("pageSize", pageSize);
        String toJson = AppApplication.getGson().toJson(map);
        RetrofitHelper.getInstance()
                .create(ApiService2.class)
                .getPrefetchCards(toJson)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new PrefetchCardsCallback(this, mSwipe, disposables, pageNo, adapter));
    }

    private void openCardDetail(int id, String title) {
        // 1.判断网络
        if (!NetworkUtils.isConnected(this)) {
            // dismissLoadingDialog runs before the toast so that no loading dialog is left on
            // screen when offline.
            dismissLoadingDialog();
            ToastUtils.show(R.string.bad_network);
            return;
        }
        Map<String, Integer> map = new HashMap<>();
        map.put("id", id);
        String toJson = AppApplication.getGson().toJson(map);
        RetrofitHelper.getInstance()
                .create(ApiService2.class)
                .getPrefetchCardDetail(toJson)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new CardDetailCallback(this, getLoadingDialog(), disposables, title));
    }
}
