/*
 * Shows charging sites on an AMap map, lets the user jump to the nearest one, and opens a route
 * dialog for a tapped site. initView passes the saved state to the map view and configures the map
 * and location layer once. It then draws sites from a cached JSON copy and asks the server for
 * sites near the stored coordinates. Location fixes arrive through the listener set in
 * setupLocation, which writes the shared CurrentLocation fields and recenters the camera. Marker
 * titles hold each site's list index, which the marker click listener relies on to map a marker
 * back to its site.
 */
package com.zl.newenergy.ui.fragment;

import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.animation.ScaleAnimation;
import com.pelmerix.primeunioncharge.R;
import com.zl.newenergy.remote.api.ApiService;
import com.zl.newenergy.net.helper.RetrofitHelper;
import com.zl.newenergy.net.helper.CurrentLocation;
import com.zl.newenergy.base.AppApplication;
import com.zl.newenergy.base.CommonFragment;
import com.zl.newenergy.bean.SiteBean;
import com.zl.newenergy.dialog.RouteDialog;
import com.zl.newenergy.utils.RxSchedulers;
import com.zl.newenergy.utils.SpUtils;
import com.zl.newenergy.utils.ToastUtils;
import com.sollevia.fastlib.utils.NetworkUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MapFragment extends CommonFragment {
    @BindView(R.id.mapView)
    TextureMapView mMapView;
    AMap aMap;
    @BindView(R.id.iv_gps)
    ImageView mIvGps;
    @BindView(R.id.iv_traffic)
    ImageView mIvTraffic;
    @BindView(R.id.iv_route)
    ImageView mIvRoute;
    @BindView(R.id.iv_back)
    ImageView mIvBack;

    /**
     * Chooses the camera used on each location fix: true gives zoom 18 with a 30 degree tilt,
     * false gives zoom 12 flat.
     */
    boolean tilted;//是否倾斜
    float anchorX;
    float anchorY;
    /**
     * Set only after the listener accepts a non-zero fix; until then the route button reuses
     * whatever nearest result was found before.
     */
    private boolean hasLocation;

    Marker selectedMarker;
    /**
     * Markers currently drawn for sites, kept so showSites can remove them before drawing a new
     * list.
     */
    List<Marker> siteMarkers = new ArrayList<>();

    /**
     * Site list loaded from the cached JSON; it stays null until then, and the route button
     * reports that as no sites.
     */
    List<SiteBean.DataBeanX.DataBean.PageListBean> sites;
    SiteBean.DataBeanX.DataBean.PageListBean nearestSite;
    private float nearestDistance;
    /**
     * Index of the nearest site in sites, or -1 when none has been found yet.
     */
    int nearestIndex = -1;

    public static MapFragment newInstance() {
        return new MapFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_map;
    }

    /**
     * Passes the view's destruction on to the map view, which needs it to release its resources.
     */
    @Override
    public void onDestroyView() {
        mMapView.onDestroy();
        super.onDestroyView();
    }

    /**
     * The map view must receive the pause, resume and state-save events of the hosting fragment,
     * as these overrides do.
     */
    @Override
    public void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        // The map view needs onCreate with the saved state before getMap returns a usable map.
        mMapView.onCreate(savedInstanceState);
        // Guards against configuring the map a second time when the view is recreated while aMap
        // is still set.
        if (aMap == null) {
            aMap = mMapView.getMap();
            setupMap();
        }
        // A stored site response lets markers appear at once, before the network query below
        // returns.
        String siteDetailJson = SpUtils.getString("site_detail", "");
        if (!TextUtils.isEmpty(siteDetailJson)) {
            SiteBean siteBean = AppApplication.getGson().fromJson(siteDetailJson, SiteBean.class);
            sites = siteBean.getData().getData().getPageList();
            showSites(sites);
        }
        // Uses the stored coordinates, which are zero if no fix has been saved yet; in that case
        // the location listener repeats the query once a real fix arrives.
        queryNearbySites(String.valueOf(CurrentLocation.latitude), String.valueOf(CurrentLocation.longitude));
    }

    private void setupLocation() {
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_gps));
        myLocationStyle.strokeColor(Color.argb(180, 3, 145, 255));// 设置圆形的边框颜色
        myLocationStyle.strokeWidth(0);// 设置圆形的边框粗细
        myLocationStyle.radiusFillColor(Color.argb(20, 0, 0, 180));
        myLocationStyle.myLocationType(1);
        aMap.setMyLocationStyle(myLocationStyle);
        // A zero coordinate counts as no saved fix, so only the zoom level is set and the first
        // location update picks the centre.
        if (CurrentLocation.longitude != 0 && CurrentLocation.latitude != 0) {
            CameraUpdate update = CameraUpdateFactory.newCameraPosition(new CameraPosition(new LatLng(CurrentLocation.latitude, CurrentLocation.longitude), 12, 0, 0));
            aMap.animateCamera(update);
        } else {
            CameraUpdate update = CameraUpdateFactory.zoomTo(12);
            aMap.animateCamera(update);
        }
        aMap.setOnMyLocationChangeListener(location -> {
            // A null or zero fix shows a failure toast and turns the location layer on again,
            // which per setupMap's comment can trigger another locate.
            if (location == null) {
                ToastUtils.show("定位失败");
                aMap.setMyLocationEnabled(true);
                return;
            }
            if (location.getLongitude() == 0 || location.getLatitude() == 0) {
                ToastUtils.show("定位失败");
                aMap.setMyLocationEnabled(true);
                return;
            }
            // Read before the fields are overwritten: if the stored position was zero, the earlier
            // query in initView sent zeros, so it is sent again with the real position.
            boolean noStoredFix = CurrentLocation.latitude == 0 || CurrentLocation.longitude == 0;
            CurrentLocation.latitude = location.getLatitude();
            CurrentLocation.longitude = location.getLongitude();
            hasLocation = true;
            if (noStoredFix) {
                queryNearbySites(String.valueOf(CurrentLocation.latitude), String.valueOf(CurrentLocation.longitude));
            }
            // Every accepted fix recenters the camera, so a change to tilted shows on the next
            // fix.
            if (tilted) {
                CameraUpdate update = CameraUpdateFactory.newCameraPosition(new CameraPosition(new LatLng(location.getLatitude(), location.getLongitude()), 18, 30, 0));
                aMap.animateCamera(update);
            } else {
                CameraUpdate update = CameraUpdateFactory.newCameraPosition(new CameraPosition(new LatLng(location.getLatitude(), location.getLongitude()), 12, 0, 0));
                aMap.animateCamera(update);
            }
        });
    }

    private void setupMap() {
        UiSettings uiSettings = aMap.getUiSettings();
        // The built-in location and zoom buttons are hidden; the layout's own buttons handle
        // locating instead.
        uiSettings.setMyLocationButtonEnabled(false);
        uiSettings.setZoomControlsEnabled(false);
        aMap.setMyLocationEnabled(true);// 显示定位层并可触发定位
        aMap.setTrafficEnabled(true);//打开实时路况
        // Must run after aMap is assigned, since setupLocation uses it right away.
        setupLocation();
    }

    @OnClick({R.id.ll_location, R.id.ll_traffic, R.id.ll_route, R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                activity.finish();
                break;
            case R.id.ll_location:
                //定位操作
                tilted = !tilted;
                if (tilted) {
                    mIvGps.setImageResource(R.drawable.ic_gps_tilt);
                } else {
                    mIvGps.setImageResource(R.drawable.ic_gps_falt);
                }
                MyLocationStyle myLocationStyle = aMap.getMyLocationStyle();
                myLocationStyle.myLocationType(1);
                aMap.setMyLocationStyle(myLocationStyle);
                aMap.setMyLocationEnabled(true);
                break;
            case R.id.ll_traffic:
                //实时路况
                if (!NetworkUtils.isConnected(activity)) {
                    ToastUtils.show("开启或关闭实时路况需要网络，请检测网络是否打开");
                    return;
                }
                if (aMap.isTrafficEnabled()) {
                    ToastUtils.show("关闭实时路况");
                    aMap.setTrafficEnabled(false);
                    mIvTraffic.setImageResource(R.drawable.ic_traffic_close);
                } else {
                    ToastUtils.show("开启并更新实时路况");
                    aMap.setTrafficEnabled(true);
                    mIvTraffic.setImageResource(R.drawable.ic_traffic_open);
                }
                break;
            case R.id.ll_route:
                //定位到最近的站点
                if (sites == null) {
                    ToastUtils.show("地图上暂未发现站点标记");
                    return;
                }
                // The nearest site is worked out afresh on each tap once a real fix has arrived.
                if (hasLocation) {
                    // Reset before searching so an empty list leaves -1 and the check below
                    // reports no sites.
                    nearestIndex = -1;
                    findNearestSite(sites);
                }
                // Without a fix and without an earlier search, nearestIndex is still -1 and the
                // camera does not move.
                if (nearestIndex == -1) {
                    ToastUtils.show("地图上暂未发现站点标记");
                    return;
                }
                ToastUtils.show("已帮你定位到离你最近的站点");
                // Keeps the current zoom but resets tilt and bearing to zero while centring on the
                // site.
                CameraUpdate update = CameraUpdateFactory.newCameraPosition(new CameraPosition(new LatLng(Double.valueOf(nearestSite.getLat()), Double.valueOf(nearestSite.getLng())), aMap.getCameraPosition().zoom, 0, 0));
                aMap.animateCamera(update, new NearestSiteCallback(this));
                break;
        }
    }

    /**
     * Linear scan of the straight-line distance from the stored position to each site. Because the
     * comparison is <=, a tie goes to the later site: with distances 300, 200, 200 the result is
     * index 2. An empty list leaves the fields untouched.
     */
    private void findNearestSite(List<SiteBean.DataBeanX.DataBean.PageListBean> sites) {
        for (int i = 0; i < sites.size(); i++) {
            SiteBean.DataBeanX.DataBean.PageListBean site = sites.get(i);
            // Lat and lng are strings in the bean, and Double.valueOf throws if one is not a
            // number.
            LatLng latLng = new LatLng(Double.valueOf(site.getLat()), Double.valueOf(site.getLng()));
            float distance = AMapUtils.calculateLineDistance(new LatLng(CurrentLocation.latitude, CurrentLocation.longitude), latLng);
            if (i == 0) {
                nearestDistance = distance;
                nearestSite = site;
                nearestIndex = i;
            } else {
                if (distance <= nearestDistance) {
                    nearestDistance = distance;
                    nearestSite = site;
                    nearestIndex = i;
                }
            }
        }
    }

    /**
     * Draws one marker per site and installs the marker click and gesture listeners for this list.
     */
    final void showSites(List<SiteBean.DataBeanX.DataBean.PageListBean> pageList) {
        // A null list keeps the markers that are already drawn.
        if (pageList == null) {
            return;
        }
        // Removing the old markers first stops repeated calls from stacking duplicates on the map.
        for (Marker siteMarker : siteMarkers) {
            siteMarker.remove();
        }
        siteMarkers.clear();
        for (int i = 0; i < pageList.size(); i++) {
            SiteBean.DataBeanX.DataBean.PageListBean site = pageList.get(i);
            // The title is the site's index in pageList, so marker "3" maps back to
            // pageList.get(3); info windows are off because a dialog is shown instead.
            MarkerOptions markerOption = new MarkerOptions().position(new LatLng(Double.valueOf(site.getLat()), Double.valueOf(site.getLng()))).title(String.valueOf(i))
                    .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.ic_marker))).snippet(site.getAddress())
                    .infoWindowEnable(false);
            siteMarkers.add(aMap.addMarker(markerOption));
        }
        // The listener captures pageList, so marker titles must be indexes into the same list
        // passed to this call.
        aMap.setOnMarkerClickListener(marker -> {
            String title = marker.getOptions().getTitle();
            //标题为空表示定位点
            if (TextUtils.isEmpty(title)) {
                // Returning true marks the tap as handled, so the location marker does nothing.
                return true;
            }
            //取消选中点
            if (selectedMarker != null) {
                // Only one marker is highlighted at a time: the previous one gets the plain icon
                // back.
                selectedMarker.setIcon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.ic_marker)));
            }
            //选中点
            selectedMarker = marker;
            final SiteBean.DataBeanX.DataBean.PageListBean site = pageList.get(Integer.valueOf(marker.getTitle()));
            BitmapDescriptor icon = BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.ic_marker_check));
            // Sites with one of these four business codes get their own selected icon; any other
            // code keeps the checked icon set above.
            switch (site.getBusinessCode()) {
                case "MA52HJWKX":
                    icon = BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.ic_dn_marker));
                    break;
                case "MA5CKCF71":
                    icon = BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.ic_dj_marker));
                    break;
                case "MA5FAQ996":
                    icon = BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.ic_yt_marker));
                    break;
                case "30611A100":
                    icon = BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.ic_medical_marker));
                    break;
            }
            marker.setIcon(icon);
            animateMarker(marker);
            // The dialog's callback passes the site id and the delete flag on to setSiteFavorite,
            // together with this site.
            RouteDialog routeDialog = new RouteDialog(activity, site, (siteId, isDeleteCollectSite) -> setSiteFavorite(siteId, isDeleteCollectSite, site));
            routeDialog.show();
            CameraUpdate update = CameraUpdateFactory.newCameraPosition(new CameraPosition(new LatLng(Double.valueOf(site.getLat()), Double.valueOf(site.getLng())), aMap.getCameraPosition().zoom, 0, 0));
            aMap.animateCamera(update);
            return true;
        });
        //地图手势监听
        aMap.setAMapGestureListener(new MapGestureListener(this));
    }

    /**
     * Sends the coordinates as a JSON string with isGetFeePolicy set, applies RxSchedulers'
     * schedulers, and gives the result to FeePolicyCallback along with the fragment's disposables.
     */
    public void queryNearbySites(String latitude, String longitude) {
        Map<String, Object> map = new HashMap<>();
        map.put("latStr", latitude);
        map.put("lngStr", longitude);
        map.put("isGetFeePolicy", true);
        RetrofitHelper.getInstance().create(ApiService.class).getNearbySites(AppApplication.getGson().toJson(map))
                .compose(RxSchedulers.applySchedulers()).subscribe(new FeePolicyCallback(this, disposables));
    }

    /**
     * isCollect is sent as isDeleteCollectSite; without a network only an error toast appears and
     * no request is made.
     */
    private void setSiteFavorite(String siteId, boolean isCollect, SiteBean.DataBeanX.DataBean.PageListBean site) {
        if (!NetworkUtils.isConnected(activity)) {
            ToastUtils.show(R.string.connect_error);
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("isDeleteCollectSite", isCollect);
        map.put("memberFavoritesSiteId", siteId);
        RetrofitHelper.getInstance().create(ApiService.class).updateFavoriteSite(AppApplication.getGson().toJson(map)).compose(RxSchedulers.applySchedulers())
                .subscribe(new FavoriteCallback(this, getLoadingDialog(), disposables, site, isCollect));
    }


    /**
     * 设置一个缩放动画
     */
    private void animateMarker(Marker marker) {
        if (marker != null) {
            // Scales the marker from 0 to full size over 500 ms at a constant rate, so the
            // selected site pops in.
            ScaleAnimation animation = new ScaleAnimation(0, 1, 0, 1);
            Interpolator interpolator = new LinearInterpolator();
            animation.setInterpolator(interpolator);
            animation.setDuration(500);//动画时间
            marker.setAnimation(animation);
            marker.startAnimation();
        }
    }
}
