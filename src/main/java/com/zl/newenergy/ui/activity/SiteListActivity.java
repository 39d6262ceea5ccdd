/*
 * Lists charging sites near the current position, with pull-to-refresh and paged loading. onCreate
 * creates a LocationHelper that reports back through the LocationListener methods, then initViews
 * wires the adapter and requests page 1. Each page request sends CurrentLocation and the paging
 * values as JSON to the site list API, and SiteListResponseObserver gets the result with the swipe
 * layout, adapter and page number. A new location is stored in CurrentLocation and page 1 is
 * reloaded. The cancel button and the settings-screen results lead through checkLocationPermission
 * to starting location.
 */
package com.zl.newenergy.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.pelmerix.primeunioncharge.R;
import com.zl.newenergy.mvp.view.LocationListener;
import com.zl.newenergy.mvp.presenter.LocationHelper;
import com.zl.newenergy.remote.api.ApiService;
import com.zl.newenergy.base.AppApplication;
import com.zl.newenergy.base.BaseActivity;
import com.zl.newenergy.bean.SiteBean;
import com.zl.newenergy.dialog.LocationDialog;
import com.zl.newenergy.net.helper.CurrentLocation;
import com.zl.newenergy.net.helper.RetrofitHelper;
import com.zl.newenergy.ui.adapter.SiteListAdapter;
import com.zl.newenergy.utils.PermissionUtils;
import com.zl.newenergy.utils.RxSchedulers;
import com.sollevia.fastlib.utils.NetworkUtils;
import com.sollevia.fastlib.widget.ClearEditTextView;

import java.util.HashMap;
import java.util.List;

/**
 * @Description 站点列表
 *
 */
public class SiteListActivity extends BaseActivity implements LocationListener {

    @BindView(R.id.et_search)
    ClearEditTextView mEtSearch;
    @BindView(R.id.tv_tips)
    TextView mTvTips;
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.swipe)
    SwipeRefreshLayout mSwipe;
    SiteListAdapter adapter;
    /**
     * Base for load-more, which asks for pageNo + 1; loadSites has a parameter of the same name
     * that shadows this field and does not change it.
     */
    int pageNo = 1;

    /**
     * Ten sites per request.
     */
    private int pageSize = 10;
    LocationHelper locationHelper;

    /**
     * Checked through PermissionUtils before locationHelper is started.
     */
    private String[] locationPermissions = {
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_site_list);
        ButterKnife.bind(this);
        locationHelper = new LocationHelper();
        locationHelper.setLocationListener(this);

        initViews();
    }

    private void initViews() {
        mRv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SiteListAdapter(R.layout.item_site_layout);
        adapter.bindToRecyclerView(mRv);
        // The empty layout shows when the adapter has no items.
        adapter.setEmptyView(R.layout.item_empty_layout, mRv);
        // Load-more asks for the page after pageNo, while a pull refresh and the first load always
        // ask for page 1.
        adapter.setOnLoadMoreListener(() -> loadSites(pageNo + 1), mRv);
        mSwipe.setOnRefreshListener(() -> loadSites(1));
        loadSites(1);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionUtils.onRequestPermissionsResult(this, permissions, grantResults, new LocationPermissionCallback(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returns early only when the result is not OK and the request is not 102. For example,
        // RESULT_CANCELED with 14 returns here, but with 102 it goes on to
        // checkLocationPermission.
        if (resultCode != RESULT_OK && requestCode != 102) {
            return;
        }
        switch (requestCode) {
            case 14:
                // When returning with request 14, location starts only if the permissions are now
                // granted.
                if (PermissionUtils.checkPermissions(this, locationPermissions))
                    locationHelper.startLocation();
                break;
            case 102:
                // After the location settings screen, both the providers and the permissions are
                // checked again.
                checkLocationPermission();
                break;
            default:
                break;

        }
    }


    @Override
    public void onSitesLoaded(List<SiteBean.DataBeanX.DataBean.PageListBean> list) {

    }

    @Override
    public void onSitesEmpty() {

    }

    @Override
    public void onLocationChanged(AMapLocation location) {
        // Writes the new location into the shared static CurrentLocation, which loadSites and the
        // navigation in SiteDetailActivity read.
        CurrentLocation.latitude = location.getLatitude();
        CurrentLocation.longitude = location.getLongitude();
        CurrentLocation.city = location.getCity();

        // Reloads from page 1 so the list is requested with the new coordinates.
        loadSites(1);
    }

    @OnClick({R.id.tv_cancel, R.id.tv_tips})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                checkLocationPermission();
                break;
        }
    }

    private void loadSites(int pageNo) {
        // When offline, the spinner stops, and a load-more attempt is marked as failed; page 1
        // needs no adapter call.
        if (!NetworkUtils.isConnected(this)) {
            mSwipe.setRefreshing(false);
            if (pageNo > 1) adapter.loadMoreFail();
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        // The coordinates go as strings and the paging values as numbers, e.g. page 2 sends pageNo
        // 2 and pageSize 10.
        map.put("latStr", String.valueOf(CurrentLocation.latitude));
        map.put("lngStr", String.valueOf(CurrentLocation.longitude));
        map.put("pageNo", pageNo);
        map.put("pageSize", pageSize);

        RetrofitHelper.getInstance()
                .create(ApiService.class)
                .getSiteList(AppApplication.getGson().toJson(map))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new SiteListResponseObserver(this, mSwipe, disposables, pageNo, adapter, pageNo));
    }

    private void checkLocationPermission() {
        // Three outcomes: with providers on and permissions granted, location starts; with
        // providers on but no permission, nothing happens here; with providers off, a dialog
        // appears whose open button launches the system location settings with request 102.
        if (isLocationEnabled(this)) {
            if (PermissionUtils.checkPermissions(this, locationPermissions))
                locationHelper.startLocation();
        } else {
            LocationDialog dialog = new LocationDialog(this);
            dialog.setOpenListener((LocationDialog.OpenListener) () -> startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 102));
            dialog.show();
        }
    }

    public boolean isLocationEnabled(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Either the GPS or the network provider is enough to count as enabled.
        boolean gpsMode = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean networkMode = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        return (gpsMode || networkMode);
    }
}
