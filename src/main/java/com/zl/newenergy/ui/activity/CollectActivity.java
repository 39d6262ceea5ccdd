/*
 * Lists the member's favorite charging sites in pages of ten, with pull-to-refresh and load-more.
 * A row opens site details, toggles the favorite, or starts AMap driving navigation. loadSites
 * posts the current location and the page to getFavoriteSites and gives the page number and
 * adapter to CollectListObserver. Details are opened with request code 100 and the row position.
 * When they return RESULT_OK, onActivityResult writes the returned favorite flag back into that
 * row and redraws it.
 */
package com.zl.newenergy.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Poi;
import com.amap.api.navi.AmapNaviPage;
import com.amap.api.navi.AmapNaviParams;
import com.amap.api.navi.AmapNaviTheme;
import com.amap.api.navi.AmapNaviType;
import com.pelmerix.primeunioncharge.R;
import com.zl.newenergy.remote.api.ApiService;
import com.zl.newenergy.base.AppApplication;
import com.zl.newenergy.base.ToolbarActivity;
import com.zl.newenergy.bean.SiteBean;
import com.zl.newenergy.net.helper.CurrentLocation;
import com.zl.newenergy.net.helper.RetrofitHelper;
import com.zl.newenergy.ui.adapter.SiteListAdapter;
import com.zl.newenergy.utils.RxSchedulers;
import com.zl.newenergy.utils.ToastUtils;
import com.zl.newenergy.widget.NaviCallback;
import com.sollevia.fastlib.utils.NetworkUtils;

import java.util.HashMap;

public class CollectActivity extends ToolbarActivity {

    @BindView(R.id.tv_tips)
    TextView mTvTips;
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.swipe)
    SwipeRefreshLayout mSwipe;
    SiteListAdapter mAdapter;
    /**
     * Load-more asks for pageNo + 1 based on this field; for example, while it is 1, scrolling to
     * the end requests page 2.
     */
    int pageNo = 1;
    /**
     * Rows requested per page, sent as pageSize with every request.
     */
    private int pageSize = 10;

    @Override
    public int getLayoutId() {
        return R.layout.activity_collect;
    }

    private void initRecycler() {
        mRv.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new SiteListAdapter(R.layout.item_site_layout);
        mAdapter.bindToRecyclerView(mRv);
        // The empty view is set after binding, with mRv as the parent, so it replaces the list
        // when no favorites come back.
        mAdapter.setEmptyView(R.layout.item_empty_layout, mRv);
        //加载更多
        mAdapter.setOnLoadMoreListener(() -> loadSites(pageNo + 1), mRv);
        // Pull-to-refresh always starts again from page 1.
        mSwipe.setOnRefreshListener(() -> loadSites(1));

        // The row position travels to the detail screen and back in the result. Request code 100
        // must match the check in onActivityResult.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            SiteBean.DataBeanX.DataBean.PageListBean pageListBean = mAdapter.getData().get(position);
            //进入充电站点详情
            startActivityForResult(SiteDetailActivity.newIntent(this, pageListBean.getName(), pageListBean.getId(), pageListBean.isVoIsFavorite(),
                    pageListBean.getLat(), pageListBean.getLng(), position), 100);
        });
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            SiteBean.DataBeanX.DataBean.PageListBean pageListBean = mAdapter.getData().get(position);
            switch (view.getId()) {
                // The row's current favorite flag is sent as isDeleteCollectSite, so a favorited
                // row asks the server to remove it. The site id is sent as a string.
                case R.id.ll_collect:
                    //取消收藏
                    updateFavorite(pageListBean.isVoIsFavorite(), String.valueOf(pageListBean.getId()), position);
                    break;
                // Lat and lng are stored as strings and parsed with Double.valueOf, which throws
                // NumberFormatException for text that is not a number.
                case R.id.ll_navigation:
                    //开始导航
                    startNavigation(pageListBean.getName(), new LatLng(Double.valueOf(pageListBean.getLat()),
                            Double.valueOf(pageListBean.getLng())));
                    break;
            }
        });
        loadSites(1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result from the detail screen that ends with RESULT_OK updates the list; a cancel
        // leaves the row as it was.
        if (100 == requestCode && RESULT_OK == resultCode) {
            boolean aBoolean = data.getBooleanExtra("isFavorite", false);
            // If the extra is absent, the position falls back to 0, the first row.
            int position = data.getIntExtra("position", 0);
            SiteBean.DataBeanX.DataBean.PageListBean pageListBean = mAdapter.getData().get(position);
            pageListBean.setVoIsFavorite(aBoolean);
            // Passing the bean as a payload redraws just this row instead of the whole list.
            mAdapter.notifyItemChanged(position, pageListBean);
        }
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setTitles(new String[]{"我的收藏"});
        initRecycler();
    }

    private void loadSites(int pageNo) {
        // When offline this shows a toast and ends the refresh and load-more states.
        if (!NetworkUtils.isConnected(this)) {
            ToastUtils.show(R.string.connect_error);
            mSwipe.setRefreshing(false);
            // Page 1 is a refresh, so stopping the spinner is enough; only a failed load-more
            // (page 2 or later) has to mark the adapter's load-more as failed.
            if (pageNo > 1) {
                mAdapter.loadMoreFail();
            }
            return;
        }

        HashMap<String, Object> args = new HashMap<>();
        // The location comes from CurrentLocation's static fields and is sent as strings.
        args.put("latStr", String.valueOf(CurrentLocation.latitude));
        args.put("lngStr", String.valueOf(CurrentLocation.longitude));
        args.put("pageNo", pageNo);
        args.put("pageSize", pageSize);

        // The requested page number is passed to the observer twice, along with the adapter it
        // fills.
        RetrofitHelper.getInstance().create(ApiService.class)
                .getFavoriteSites(AppApplication.getGson().toJson(args))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new CollectListObserver(this, mSwipe, disposables, pageNo, mAdapter, pageNo));
    }

    @OnClick(R.id.tv_tips)
    public void onViewClicked() {
    }

    /**
     * Sends the delete flag and the site id; the observer gets the same flag and the row position.
     */
    private void updateFavorite(boolean isDeleteCollectSite, String memberFavoritesSiteId, int position) {
        if (!NetworkUtils.isConnected(this)) {
            ToastUtils.show(R.string.connect_error);
            return;
        }

        HashMap<String, Object> args = new HashMap<>();
        args.put("isDeleteCollectSite", isDeleteCollectSite);
        args.put("memberFavoritesSiteId", memberFavoritesSiteId);
        RetrofitHelper.getInstance().create(ApiService.class)
                .updateFavoriteSite(AppApplication.getGson().toJson(args))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new FavoriteUpdateObserver(this, getLoadingDialog(), disposables, isDeleteCollectSite, position));
    }

    /**
     * Plans a driving route from the current CurrentLocation coordinates to the site. There is no
     * waypoint (the null), and the route page is opened with the application context.
     */
    private void startNavigation(String name, LatLng latLng) {
        LatLng curLatLng = new LatLng(CurrentLocation.latitude, CurrentLocation.longitude);
        Poi start = new Poi("当前位置", curLatLng, "");
        Poi end = new Poi(name, latLng, "");
        AmapNaviParams params = new AmapNaviParams(start, null, end, AmapNaviType.DRIVER);
        // Shows live traffic, uses the built-in voice, applies the blue theme and hides the
        // route-preference panel.
        params.setTrafficEnabled(true);
        params.setUseInnerVoice(true);
        params.setShowExitNaviDialog(false);//退出导航时不弹出对话框
        params.setTheme(AmapNaviTheme.BLUE);
        params.setShowRouteStrategyPreferenceView(false);
        AmapNaviPage.getInstance().showRouteActivity(AppApplication.getApp(),
                params, new NaviCallback());
    }
}
