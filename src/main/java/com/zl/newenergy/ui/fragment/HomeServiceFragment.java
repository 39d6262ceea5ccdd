/*
 * A service page that shows a refreshable list of banners under a header grid of service icons.
 * initView builds both adapters, shows cached JSON from SpUtils first, then asks the server for
 * banners and icons. While offline, each request falls back to its cache and stops the refresh
 * spinner itself. Online replies go to BannerCallback and IconCallback along with the swipe layout
 * and disposables. A swipe re-runs both requests.
 */
package com.zl.newenergy.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import com.pelmerix.primeunioncharge.R;
import com.zl.newenergy.remote.api.ApiService;
import com.zl.newenergy.base.AppApplication;
import com.zl.newenergy.base.CommonFragment;
import com.zl.newenergy.bean.BannerBean;
import com.zl.newenergy.bean.ServiceBean;
import com.zl.newenergy.net.helper.RetrofitHelper;
import com.zl.newenergy.ui.activity.AgentWebActivity;
import com.zl.newenergy.ui.activity.CarInsureActivity;
import com.zl.newenergy.ui.activity.MallActivity;
import com.zl.newenergy.ui.activity.RoomActivity;
import com.zl.newenergy.ui.adapter.ActiveAdapter;
import com.zl.newenergy.ui.adapter.ServiceIconAdapter;
import com.zl.newenergy.utils.RxSchedulers;
import com.zl.newenergy.utils.SpUtils;
import com.zl.newenergy.widget.MyGridView;
import com.sollevia.fastlib.utils.NetworkUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HomeServiceFragment extends CommonFragment {

    @BindView(R.id.swipe)
    SwipeRefreshLayout mSwipe;
    @BindView(R.id.rv)
    RecyclerView mRv;
    ActiveAdapter bannerAdapter;
    ServiceIconAdapter iconAdapter;
    /**
     * The data behind the grid, read by position when an icon is clicked; loadCachedIcons assigns
     * it.
     */
    List<ServiceBean.DataBeanX.DataBean> iconList;

    /**
     * The icon adapter starts with null data, and the grid sits inside a header view. An icon of
     * type 0 opens its link through AgentWebActivity, types 1 to 3 open fixed screens, and any
     * other type does nothing.
     */
    private void initIconGrid() {
        iconAdapter = new ServiceIconAdapter(activity, null);
        View view = LayoutInflater.from(activity).inflate(R.layout.servie_head, mRv, false);
        MyGridView gv = view.findViewById(R.id.gv);
        gv.setAdapter(iconAdapter);
        gv.setOnItemClickListener((parent, view1, position, id) -> {
            ServiceBean.DataBeanX.DataBean data = iconList.get(position);
            switch (data.getType()) {
                case 0:
                    AgentWebActivity.openUrl(activity, data.getIconDescribe(), data.getIconLink());
                    break;
                case 1:
                    startActivity(new Intent(activity, MallActivity.class));
                    break;
                case 2:
                    startActivity(new Intent(activity, CarInsureActivity.class));
                    break;
                case 3:
                    startActivity(new Intent(activity, RoomActivity.class));
                    break;
            }
        });
        mRv.invalidate();
        // The header goes onto the banner adapter, so this must run after initView has created
        // bannerAdapter.
        bannerAdapter.setHeaderView(view);
    }

    private void requestBanners() {
        if (!NetworkUtils.isConnected(activity)) {
            loadCachedBanners();
            // No callback runs on this path, so the spinner is stopped here; otherwise a
            // pull-to-refresh while offline would keep spinning.
            mSwipe.setRefreshing(false);
            return;
        }
        // The request body is this map serialized by Gson into a JSON string with phoneType 0,
        // status 1 and type 2. The icon request uses the same map without type.
        HashMap<String, Object> map = new HashMap<>();
        map.put("phoneType", 0);
        map.put("status", 1);
        map.put("type", 2);
        String param = AppApplication.getGson().toJson(map);
        RetrofitHelper.getInstance().create(ApiService.class)
                .getBannerList(param)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new BannerCallback(this, mSwipe, disposables));
    }

    private void requestIcons() {
        if (!NetworkUtils.isConnected(activity)) {
            loadCachedIcons();
            mSwipe.setRefreshing(false);
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("phoneType", 0);
        map.put("status", 1);
        String param = AppApplication.getGson().toJson(map);
        RetrofitHelper.getInstance().create(ApiService.class)
                .getServiceIcons(param)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new IconCallback(this, mSwipe, disposables));
    }

    public static HomeServiceFragment newInstance() {
        return new HomeServiceFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home2;
    }

    /**
     * Reads the JSON cached under "serviceBanner". An empty or absent value shows the placeholder
     * instead.
     */
    final void loadCachedBanners() {
        String json = SpUtils.getString("serviceBanner", "");
        if (TextUtils.isEmpty(json)) {
            showPlaceholderBanner();
            return;
        }
        BannerBean bannerBean = AppApplication.getGson().fromJson(json, BannerBean.class);
        bannerAdapter.setNewData(bannerBean.getData().getData());
    }

    final void showPlaceholderBanner() {
        List<BannerBean.DataBeanX.DataBean> list = new ArrayList<>();
        BannerBean.DataBeanX.DataBean dataBean = new BannerBean.DataBeanX.DataBean();
        // The placeholder is a single item whose banner URL is the string "-1", handed to the
        // adapter as its whole data set.
        dataBean.setBannerUrl("-1");
        list.add(dataBean);
        bannerAdapter.setNewData(list);
    }

    final void loadCachedIcons() {
        String json = SpUtils.getString("serviceIcon", "");
        // Without a cached value the grid and iconList are left unchanged.
        if (TextUtils.isEmpty(json)) {
            return;
        }
        ServiceBean bean = AppApplication.getGson().fromJson(json, ServiceBean.class);
        iconList = bean.getData().getData();
        iconAdapter.setData(iconList);
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        // The banner adapter must be bound before initIconGrid attaches its header. Cached data is
        // shown before the network requests, so the screen is filled even while they are pending.
        mRv.setLayoutManager(new LinearLayoutManager(activity));
        bannerAdapter = new ActiveAdapter(R.layout.item_active);
        bannerAdapter.bindToRecyclerView(mRv);
        bannerAdapter.setOnItemClickListener((adapter, view1, position) -> {
            BannerBean.DataBeanX.DataBean bannerBean = (BannerBean.DataBeanX.DataBean) bannerAdapter.getData().get(position);
            AgentWebActivity.openUrl(activity, bannerBean.getBannerDescribe(), bannerBean.getBannerLink());
        });
        mSwipe.setOnRefreshListener(() -> {
            requestBanners();
            requestIcons();
        });
        initIconGrid();
        loadCachedIcons();
        loadCachedBanners();
        requestBanners();
        requestIcons();
    }
}
