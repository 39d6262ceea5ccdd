/*
 * Lists charging sites near the device's position, with a search box, a header row of filter
 * chips, paging, favorites and driving navigation. initView creates the LocationHelper and either
 * loads at once from the stored CurrentLocation or waits for onLocationChanged, which writes the
 * fix into CurrentLocation before loading page 1. Every load goes through loadSites, which
 * combines that position, the search text and the checked chips into one JSON request handled by
 * SiteListObserver. Opening a site uses request code 100, and onActivityResult copies the favorite
 * state that comes back into the matching row.
 */
package com.zl.newenergy.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Poi;
import com.amap.api.navi.AmapNaviPage;
import com.amap.api.navi.AmapNaviParams;
import com.amap.api.navi.AmapNaviTheme;
import com.amap.api.navi.AmapNaviType;
import com.pelmerix.primeunioncharge.R;
import com.zl.newenergy.mvp.view.LocationListener;
import com.zl.newenergy.mvp.presenter.LocationHelper;
import com.zl.newenergy.remote.api.ApiService;
import com.zl.newenergy.base.AppApplication;
import com.zl.newenergy.base.CommonFragment;
import com.zl.newenergy.bean.SiteBean;
import com.zl.newenergy.bean.SiteFilterBean;
import com.zl.newenergy.net.helper.CurrentLocation;
import com.zl.newenergy.net.helper.RetrofitHelper;
import com.zl.newenergy.ui.activity.SiteDetailActivity;
import com.zl.newenergy.ui.adapter.SiteFilterAdapter;
import com.zl.newenergy.ui.adapter.SiteListAdapter;
import com.zl.newenergy.utils.RxSchedulers;
import com.zl.newenergy.utils.ToastUtils;
import com.zl.newenergy.widget.NaviCallback;
import com.sollevia.fastlib.utils.NetworkUtils;
import com.sollevia.fastlib.widget.ClearEditTextView;

import java.util.HashMap;
import java.util.List;

/**
 * Description : 站点列表
 */
@SuppressWarnings("unchecked")
public class SiteListFragment extends CommonFragment implements LocationListener {

    @BindView(R.id.et_search)
    ClearEditTextView mEtSearch;
    @BindView(R.id.tv_tips)
    TextView mTvTips;
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.swipe)
    SwipeRefreshLayout mSwipe;
    /**
     * Location source; created in initView.
     */
    private LocationHelper presenter;

    /**
     * Page last requested. Load-more asks for pageNo + 1.
     */
    int pageNo = 1;
    private int pageSize = 10;

    SiteListAdapter adapter;
    /**
     * The header adapter's four chips in fixed order. loadSites maps index 0 to isShare, 1 to
     * parkFree, 2 to DC and 3 to AC.
     */
    private List<SiteFilterBean> filterList;

    private View createFilterHeader() {
        // The header layout's root is itself a RecyclerView, laid out horizontally.
        RecyclerView view = (RecyclerView) LayoutInflater.from(activity).inflate(R.layout.head_filter_layout, null);
        view.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
        // This local adapter shadows the site list adapter field and holds only the chips.
        SiteFilterAdapter adapter = new SiteFilterAdapter(R.layout.item_site_filter_layout);
        adapter.bindToRecyclerView(view);
        // The first chip starts checked, so the very first load already sends isShare=1.
        adapter.addData(new SiteFilterBean("对外开放").setCheck(true));
        adapter.addData(new SiteFilterBean("免费停车"));
        adapter.addData(new SiteFilterBean("直流桩"));
        adapter.addData(new SiteFilterBean("交流桩"));

        filterList = adapter.getData();

        // A tap flips the chip, redraws only that item and reloads from page 1 with the new
        // selection.
        adapter.setOnItemClickListener((adapter1, items, position) -> {
            SiteFilterBean bean = (SiteFilterBean) adapter.getData().get(position);
            boolean check = bean.isCheck();
            bean.setCheck(!check);
            adapter.notifyItemChanged(position);

            filterList = adapter.getData();
            loadSites(1, filterList);
        });
        return view;
    }

    private void initRecycler() {
        mRv.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new SiteListAdapter(R.layout.item_site_layout);
        adapter.bindToRecyclerView(mRv);
        adapter.setEmptyView(R.layout.item_empty_layout, mRv);

        adapter.setOnLoadMoreListener(() -> loadSites(pageNo + 1, filterList), mRv);

        mSwipe.setOnRefreshListener(() -> {
            // A coordinate of exactly 0.0 counts as no fix yet. Refresh then requests a location,
            // and onLocationChanged does the load.
            if (CurrentLocation.longitude==0.0d||CurrentLocation.latitude==0.0d){
                presenter.startLocation();
            }else {
                loadSites(1, filterList);
            }
        });

        // The row position travels to the detail screen and comes back in its result, so
        // onActivityResult can update that row.
        adapter.setOnItemClickListener((adapter1, items, position) -> {
            //站点详情
            SiteBean.DataBeanX.DataBean.PageListBean item = this.adapter.getData().get(position);
            startActivityForResult(SiteDetailActivity.newIntent(getActivity(),
                    item.getName(), item.getId(), item.isVoIsFavorite(), item.getLat(), item.getLng(), position)
                    , 100);
        });

        adapter.setOnItemChildClickListener((adapter1, view, position) -> {
            SiteBean.DataBeanX.DataBean.PageListBean item = this.adapter.getData().get(position);

            int i = view.getId();
            // The current favorite flag is passed as isDelete, so an already favorited site is
            // removed and any other site is added.
            if (i == R.id.ll_collect) {//收藏
                updateFavorite(item.isVoIsFavorite(), String.valueOf(item.getId()), position);
            } else if (i == R.id.ll_navigation) {//导航
                // Latitude and longitude arrive as strings and are parsed with Double.valueOf.
                startNavigation(item.getName(), new LatLng(Double.valueOf(item.getLat()), Double.valueOf(item.getLng())));
            }
        });

        // setHeaderAndEmpty(true) keeps the filter chips visible when the list is empty.
        adapter.addHeaderView(createFilterHeader());
        adapter.setHeaderAndEmpty(true);
    }

    public static SiteListFragment newInstance() {
        return new SiteListFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_site_list;
    }

    @Override
    public void onLocationFailed() {
        ToastUtils.show("定位失败");
        mSwipe.setRefreshing(false);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK. Other results and request codes are ignored.
        if (100 == requestCode && -1 == resultCode) {
            boolean isFavorite = data.getBooleanExtra("isFavorite", false);
            int position = data.getIntExtra("position", 0);
            List<SiteBean.DataBeanX.DataBean.PageListBean> list = adapter.getData();
            // The bounds check skips a position that no longer exists, for example 12 after a
            // refresh left 10 rows.
            if (list.size() != 0 && position < list.size()) {
                SiteBean.DataBeanX.DataBean.PageListBean pageListBean = list.get(position);
                pageListBean.setVoIsFavorite(isFavorite);
                // Adapter positions count the header, so data index 2 with one header refreshes
                // item 3. The bean is passed as a payload.
                adapter.notifyItemChanged(position + adapter.getHeaderLayoutCount(), pageListBean);
            }
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Pairs with setLocationListener in initView.
        presenter.detachView();
    }

    @OnClick(R.id.tv_cancel)
    public void onViewClicked() {
        // The cancel button closes the whole host activity, not just this fragment.
        activity.finish();
    }

    @Override
    public void initView(View rootView, Bundle savedInstanceState) {
        // The presenter has to exist before initRecycler, because the refresh listener calls
        // startLocation on it.
        presenter = new LocationHelper();
        presenter.setLocationListener(this);
        initRecycler();

        // Loads at once if a fix is already stored. Otherwise it shows the spinner and waits for
        // onLocationChanged.
        if (CurrentLocation.longitude!=0.0&&CurrentLocation.latitude!=0.0){
            loadSites(1, filterList);
        }else {
            mSwipe.setRefreshing(true);
            presenter.startLocation();
        }
        mEtSearch.setOnEditorActionListener((textView, i, keyEvent) -> {
            // 3 is EditorInfo.IME_ACTION_SEARCH, and a search reloads page 1 with the current
            // filters. Returning false leaves the default action handling in place.
            if (3 == i) {
                hideKeyboard(activity, mEtSearch);
                loadSites(1, filterList);
            }
            return false;
        });
    }

    /**
     * Requests one page of sites around CurrentLocation. When offline it stops the spinner and
     * fails a load-more. A null or empty filter list sends no filter flags.
     */
    private void loadSites(int _pageNo, List<SiteFilterBean> list) {
        if (!NetworkUtils.isConnected(activity)) {
            mSwipe.setRefreshing(false);
            if (_pageNo > 1) adapter.loadMoreFail();
            return;
        }
        HashMap params = new HashMap();
        // Coordinates are sent as strings.
        params.put("latStr", String.valueOf(CurrentLocation.latitude));
        params.put("lngStr", String.valueOf(CurrentLocation.longitude));
        params.put("pageNo", _pageNo);
        params.put("pageSize", pageSize);

        // The search text is trimmed and sent as likeSiteName only when something remains.
        String siteName = mEtSearch.getText().toString().trim();
        if (!TextUtils.isEmpty(siteName)) {
            params.put("likeSiteName", siteName);
        }

        // A non-empty list must hold all four chips, since indexes 0 to 3 are read. Unchecked
        // chips send nothing, not 0 or false.
        if (null != list && !list.isEmpty()) {
            if (list.get(0).isCheck()) {
                params.put("isShare", 1);
            }
            if (list.get(1).isCheck()) {
                params.put("parkFree", 1);
            }
            if (list.get(2).isCheck()) {
                params.put("checkDcEquipment", true);
            }
            if (list.get(3).isCheck()) {
                params.put("checkAcEquipment", true);
            }
        }

        // The page number is passed twice to the observer.
        RetrofitHelper.getInstance().create(ApiService.class).getSiteList(AppApplication.getGson().toJson(params))
                .compose(RxSchedulers.applySchedulers()).subscribe(new SiteListObserver(this, mSwipe, disposables, _pageNo, adapter, _pageNo));

    }

    private void updateFavorite(boolean isDelete, String id, int position) {
        // Offline, the user sees a toast and no request is made.
        if (!NetworkUtils.isConnected(activity)) {
            ToastUtils.show(R.string.connect_error);
            return;
        }
        HashMap params = new HashMap();
        params.put("isDeleteCollectSite", isDelete);//true:取消收藏,false:加入收藏
        params.put("memberFavoritesSiteId", id);

        // The observer receives the loading dialog, isDelete and the row position.
        RetrofitHelper.getInstance().create(ApiService.class).updateFavoriteSite(AppApplication.getGson().toJson(params))
                .compose(RxSchedulers.applySchedulers()).subscribe(new FavoriteObserver(this, getLoadingDialog(), disposables, isDelete, position));
    }

    private void startNavigation(String name, LatLng end) {
        // The route starts from the stored CurrentLocation, has no waypoint and uses driving mode.
        LatLng start = new LatLng(CurrentLocation.latitude, CurrentLocation.longitude);

        AmapNaviParams params = new AmapNaviParams(new Poi("当前位置", start, ""), null, new Poi(name, end, ""), AmapNaviType.DRIVER);

        params.setTrafficEnabled(true);
        //开启内置语音播报
        params.setUseInnerVoice(true);
        //设置退出导航是否显示提示框
        params.setShowExitNaviDialog(false);
        //设置导航主题
        params.setTheme(AmapNaviTheme.BLUE);
        //设置是否显示路线偏好设置页面。 设置为true时，显示路线偏好设置页面，设置为false时无此页面。
        params.setShowRouteStrategyPreferenceView(false);

        // The route screen is opened with the application context and a NaviCallback.
        AmapNaviPage.getInstance().showRouteActivity(AppApplication.getApp(), params, new NaviCallback());
    }

    private void hideKeyboard(Context context, EditText editText) {
        // getSystemService may return null, in which case hiding the keyboard is skipped.
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // The fix is written into the shared static CurrentLocation, which loadSites and
        // startNavigation read.
        CurrentLocation.latitude = aMapLocation.getLatitude();
        CurrentLocation.longitude = aMapLocation.getLongitude();
        CurrentLocation.city = aMapLocation.getCity();

        // The adapter receives the same fix.
        adapter.setLocation(new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude()));

        // A fix with a 0.0 coordinate is treated as unusable, so another location request is made
        // instead of a load.
        if (CurrentLocation.longitude!=0.0&&CurrentLocation.latitude!=0.0){
            loadSites(1, filterList);
        }else {
            presenter.startLocation();
        }
    }

    /**
     * LocationListener callback; this fragment does nothing with it.
     */
    @Override
    public void onSitesLoaded(List<SiteBean.DataBeanX.DataBean.PageListBean> list) {

    }
}
