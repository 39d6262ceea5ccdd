/*
 * Finds nearby places so the user can pick an address and return it to the caller. Every onResume
 * and every pull-to-refresh runs checkLocationPermission, which asks for location permissions when
 * both providers are on and otherwise offers the system location settings. Location fixes arrive
 * through the LocationListener callbacks, are stored in CurrentLocation's static fields, and start
 * a POI search around the fix. Pressing search in the text box runs a keyword search without the
 * radius limit. PoiSearchListener receives the results, and tapping one finishes the activity with
 * it.
 */
package com.zl.newenergy.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import butterknife.BindView;

import com.amap.api.location.AMapLocation;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.poisearch.PoiSearch;
import com.pelmerix.primeunioncharge.R;
import com.zl.newenergy.mvp.view.LocationListener;
import com.zl.newenergy.mvp.presenter.LocationHelper;
import com.zl.newenergy.base.ToolbarActivity;
import com.zl.newenergy.bean.SelectAddressBean;
import com.zl.newenergy.bean.SiteBean;
import com.zl.newenergy.dialog.LocationDialog;
import com.zl.newenergy.net.helper.CurrentLocation;
import com.zl.newenergy.ui.adapter.NearAdapter;
import com.zl.newenergy.utils.ToastUtils;
import com.sollevia.fastlib.utils.KeyboardUtils;
import com.sollevia.fastlib.widget.ClearEditTextView;

import java.util.List;

public class NearAddressActivity extends ToolbarActivity implements LocationListener {

    @BindView(R.id.et_search)
    ClearEditTextView mEtSearch;
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.swipe)
    SwipeRefreshLayout mSwipe;
    LocationHelper locationHelper;
    NearAdapter adapter;

    @Override
    protected void onResume() {
        super.onResume();
        // Because the check runs here, it repeats when the user comes back from the location
        // settings screen opened below.
        checkLocationPermission();
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setTitles("所在位置");
        locationHelper = new LocationHelper();
        locationHelper.setLocationListener(this);

        mEtSearch.setOnEditorActionListener((view, s, event) -> {
            // 3 is the IME search action
            if (3 == s) {
                KeyboardUtils.hideSoftInput(mEtSearch);
                // Passing local=false skips the 2000 m bound, and an empty box falls through to a
                // fresh location fix in searchPoi.
                searchPoi(TextUtils.isEmpty(mEtSearch.getText()) ? "" : mEtSearch.getText().toString(), false);
            }
            // Returning false keeps the editor's default handling of the action.
            return false;
        });
        initRecyclerView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_near_address;
    }

    private void checkLocationPermission() {
        if (isLocationEnabled(this)) {
            // Permissions are requested only when both providers are on; request code 101 and
            // PermissionCallback handle the outcome.
            requestPermission(101, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, new PermissionCallback(this));
        } else {
            LocationDialog dialog = new LocationDialog(this);
            dialog.setOpenListener(() -> startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 102));
            // If the user declines, locating still starts after a toast about network positioning
            // accuracy, and the spinner shows progress.
            dialog.setCancelListener(() -> {
                ToastUtils.show("温馨提示：网络定位存在偏差");
                locationHelper.startLocation();
                mSwipe.setRefreshing(true);
            });
            dialog.show();
        }
    }

    @Override
    public void onSitesLoaded(List<SiteBean.DataBeanX.DataBean.PageListBean> list) {

    }

    @Override
    public void onLocationChanged(AMapLocation location) {
        CurrentLocation.latitude = location.getLatitude();
        CurrentLocation.longitude = location.getLongitude();
        CurrentLocation.city = location.getCity();
        // A coordinate of exactly 0 counts as no fix, so locating restarts instead of searching
        // around the origin.
        if (CurrentLocation.longitude != 0 && CurrentLocation.latitude != 0) {
            searchPoi(location.getStreet(), true);
        } else
            locationHelper.startLocation();
    }

    @Override
    public void onLocationFailed() {
        ToastUtils.show("定位失败");
        mSwipe.setRefreshing(false);
    }

    private void searchPoi(String keyWord, boolean local) {
        // An empty keyword searches nothing; it asks for a new fix, whose callback then searches
        // the current street.
        if (TextUtils.isEmpty(keyWord)) {
            locationHelper.startLocation();
            return;
        }
        PoiSearch.Query query = new PoiSearch.Query(keyWord, "");
        PoiSearch poiSearch = new PoiSearch(this, TextUtils.isEmpty(keyWord) ? null : query);
        poiSearch.setOnPoiSearchListener(new PoiSearchListener(this));
        // Local searches are limited to a 2000 m radius around the stored fix, so CurrentLocation
        // must already hold coordinates.
        if (local)
            poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(CurrentLocation.latitude, CurrentLocation.longitude), 2000));
        poiSearch.searchPOIAsyn();
    }

    public boolean isLocationEnabled(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean networkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        // Both GPS and network must be enabled; if either is off, checkLocationPermission shows
        // the settings dialog.
        return gpsEnabled && networkEnabled;
    }

    private void initRecyclerView() {
        mRv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new NearAdapter();
        adapter.bindToRecyclerView(mRv);
        mSwipe.setOnRefreshListener(this::checkLocationPermission);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // The tapped SelectAddressBean goes back under "back_data" with RESULT_OK; a null item
            // is ignored and the screen stays open.
            SelectAddressBean bean = (SelectAddressBean) this.adapter.getData().get(position);
            if (bean == null) return;
            Intent intent = new Intent();
            intent.putExtra("back_data", bean);
            setResult(RESULT_OK, intent);
            finish();
        });
    }
}
