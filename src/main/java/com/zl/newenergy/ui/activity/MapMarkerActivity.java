/*
 * Shows a map with two fixed station markers, centres the camera on the user's location fixes and
 * can hand a marker off to turn-by-turn driving navigation. onCreate binds the views and forwards
 * its state to the MapView, then sets up the map, location style and location listener, then adds
 * the markers. The tilted flag links the location button and the location listener: the button
 * flips it and asks for a new fix, and the listener reads it to pick a tilted or flat camera.
 * currentLatLng, written by the listener, is the start point that navigateToMarker uses.
 */
package com.zl.newenergy.ui.activity;

import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zl.newenergy.utils.DebugLog;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Poi;
import com.amap.api.navi.AmapNaviPage;
import com.amap.api.navi.AmapNaviParams;
import com.amap.api.navi.AmapNaviTheme;
import com.amap.api.navi.AmapNaviType;
import com.pelmerix.primeunioncharge.R;
import com.zl.newenergy.base.BaseActivity;
import com.zl.newenergy.utils.ToastUtils;
import com.zl.newenergy.widget.NaviCallback;
import com.sollevia.fastlib.utils.NetworkUtils;

public class MapMarkerActivity extends BaseActivity {
  /**
   * Created lazily in initMap from the bound MapView, so it is usable only after onCreate has run
   * initMap.
   */
  private AMap aMap;
  float zoomLevel;
  @BindView(R.id.mapView)
  MapView mMapView;
  @BindView(R.id.iv_gps)
  ImageView mIvGps;
  @BindView(R.id.iv_traffic)
  ImageView mIvTraffic;
  @BindView(R.id.iv_route)
  ImageView mIvRoute;
  //默认坐标
  LatLng defaultLatLng = new LatLng(22.524117, 113.923574);
  /**
   * Toggled by the location button; each later fix animates to zoom 18 with 30° tilt when true, or
   * zoom 16 flat when false.
   */
  boolean tilted;
  float bearing;
  /**
   * Last non-zero location fix, written only by the location listener; used as the navigation
   * start point.
   */
  private LatLng currentLatLng;

  /**
   * Needs aMap, so it must run after initMap. Both markers use the same drawable and turn off the
   * SDK info window, so a tap reaches only the click listener registered at the end.
   */
  private void addMarkers() {

    MarkerOptions markerOption = new MarkerOptions().position(defaultLatLng)
        .title("南山地铁站")
        .snippet("南山地铁站：22.5241170000, 113.9235740000");
    markerOption.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(
        getResources(), R.drawable.ic_marker)));

    //自定义信息，设置为false
    markerOption.infoWindowEnable(false);
    aMap.addMarker(markerOption);

    MarkerOptions marker3 = new MarkerOptions().position(new LatLng(22.568948, 113.870834))
        .title("坪洲地铁站")
        .snippet("坪洲地铁站：22.5689480000,113.8708340000");
    marker3.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(),
        R.drawable.ic_marker)));
    marker3.infoWindowEnable(false);
    aMap.addMarker(marker3);

    // Registers handlers built with this activity; their behaviour lives in those classes.
    aMap.setOnMarkerClickListener(new MarkerClickListener(this));
    aMap.setAMapGestureListener(new GestureListener(this));
  }


  /**
   * The null guard means getMap and the UI setup run once, even if this is called again.
   */
  private void initMap() {
    if (aMap == null) {
      aMap = mMapView.getMap();
      initUiSettings();
    }
  }


  /**
   * 初始化部分UI设置
   */
  private void initUiSettings() {
    // Both built-in location and zoom buttons are hidden because the layout's own buttons take
    // their place.
    UiSettings uiSettings = aMap.getUiSettings();
    //隐藏定位按钮和缩放按钮
    uiSettings.setMyLocationButtonEnabled(false);
    uiSettings.setZoomControlsEnabled(false);
    //设置显示用户位置
    aMap.setMyLocationEnabled(true);

    //绘制显示实时交通信息
    aMap.setTrafficEnabled(true);
    initLocation();
  }


  /**
   * 初始化定位
   */
  private void initLocation() {
    //1. 配置定位风格
    MyLocationStyle myLocationStyle = new MyLocationStyle();
    // 自定义定位蓝点图标
    myLocationStyle.myLocationIcon((BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_gps)));

    // 自定义精度范围的圆形边框颜色
    myLocationStyle.strokeColor(Color.argb(180, 3, 145, 255));

    // 自定义精度范围的圆形边框宽度，设置为0隐藏边框
    myLocationStyle.strokeWidth(0);

    // 设置圆形的填充颜色
    myLocationStyle.radiusFillColor(Color.argb(20, 0, 0, 180));

    //设置定位类型
    myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATE);
    aMap.setMyLocationStyle(myLocationStyle);

    //设置缩放级别
    CameraUpdate update = CameraUpdateFactory.zoomTo(17);
    aMap.animateCamera(update);

    // Handles each fix the SDK delivers. A null location is treated as a failure, and location is
    // switched on again to ask for another fix.
    aMap.setOnMyLocationChangeListener(location -> {
      if (location == null) {
        ToastUtils.show("定位失败");
        aMap.setMyLocationEnabled(true);//启动定位
        return;
      }

      // A fix with either coordinate exactly 0 counts as a failure, so (0, 0) never moves the
      // camera or replaces currentLatLng.
      if (location.getLongitude() != 0 && location.getLatitude() != 0) {
        DebugLog.log(location.toString());
        ToastUtils.show("经纬度：" + location.getLatitude() + " " + location.getLongitude());
        currentLatLng = new LatLng(location.getLatitude(), location.getLongitude());
        CameraUpdate update1;
        // Example: after one tap on the location button, tilted is true and a fix at (22.5, 113.9)
        // animates to zoom 18, tilt 30, bearing 0.
        if (tilted) {
          update1 = CameraUpdateFactory.newCameraPosition(new CameraPosition(
              new LatLng(location.getLatitude(), location.getLongitude()), 18f,
              30f, 0));
          aMap.animateCamera(update1);
        } else {
          update1 = CameraUpdateFactory.newCameraPosition(new CameraPosition(
              new LatLng(location.getLatitude(), location.getLongitude()), 16f,
              0, 0));
          aMap.animateCamera(update1);
        }
      } else {
        ToastUtils.show("定位失败");
        aMap.setMyLocationEnabled(true);//启动定位
      }
    });
  }


  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // Order matters: the views must be bound before mMapView is touched, mMapView.onCreate must
    // run before getMap, and initMap must set aMap before addMarkers uses it.
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_map_marker);
    ButterKnife.bind(this);
    mMapView.onCreate(savedInstanceState);
    initMap();
    addMarkers();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // The MapView has to receive each activity lifecycle call so it can set up, pause, resume and
    // free its rendering and resources.
    mMapView.onDestroy();
  }

  @Override
  protected void onPause() {
    super.onPause();
    mMapView.onPause();
  }

  @Override
  protected void onResume() {
    super.onResume();
    mMapView.onResume();

  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // Lets the MapView save its own state into the same bundle it later gets back in onCreate.
    mMapView.onSaveInstanceState(outState);
  }


  @OnClick({R.id.ll_location, R.id.ll_traffic, R.id.ll_route})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.ll_location:
        // Flips the camera mode and then asks for a new fix by setting the locate type again and
        // re-enabling location. The listener then animates with the new tilted value.
        tilted = !tilted; //取反
        if (tilted) {
          mIvGps.setImageResource(R.drawable.ic_gps_tilt);
        } else {
          mIvGps.setImageResource(R.drawable.ic_gps_falt);
        }
        MyLocationStyle myLocationStyle = aMap.getMyLocationStyle();
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATE);
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.setMyLocationEnabled(true);//启动定位

        break;
      case R.id.ll_traffic:
        //判断网络
        if (!NetworkUtils.isConnected(this)) {
          ToastUtils.show("开始实时路况需要网络，请检测网络是否打开");
          return;
        }
        //判断当前实时路况
        if (aMap.isTrafficEnabled()) {
          //已开启实时路况
          ToastUtils.show("关闭实时路况");
          aMap.setTrafficEnabled(false);
          mIvTraffic.setImageResource(R.drawable.ic_traffic_close);
        } else {
          //当前实时路况是关闭的
          ToastUtils.show("开启并更新实时路况");
          aMap.setTrafficEnabled(true);
          mIvTraffic.setImageResource(R.drawable.ic_traffic_open);
        }
        break;
      case R.id.ll_route:
        ToastUtils.show("已帮你定位到离你最近的站点");
        // Always animates to defaultLatLng at zoom 16 with no tilt or bearing.
        CameraUpdate update = CameraUpdateFactory.newCameraPosition(new CameraPosition(defaultLatLng,
            16f, 0, 0));
        aMap.animateCamera(update);
        break;
    }
  }

  /**
   * Builds a driving route from the marker's stored title and position to a start point named from
   * currentLatLng, which holds a value only after a good fix. No waypoints are passed.
   */
  void navigateToMarker(Marker marker) {
    MarkerOptions options = marker.getOptions();
    AmapNaviParams amapNaviParams = new AmapNaviParams(new Poi("当前位置", currentLatLng, ""),
        //这里可以将中间点传入
        null, new Poi(options.getTitle(), options.getPosition(), ""),
        AmapNaviType.DRIVER);
    amapNaviParams.setTrafficEnabled(true);
    //设置是否使用内置语音引擎播报。
    amapNaviParams.setUseInnerVoice(true);
    //设置导航过程中是否弹出退出导航组件。
    amapNaviParams.setShowExitNaviDialog(false);
    //设置界面主题样式
    amapNaviParams.setTheme(AmapNaviTheme.BLUE);
    //不展示行车策略偏好选择界面
    amapNaviParams.setShowRouteStrategyPreferenceView(false);
    //启动导航
    AmapNaviPage.getInstance().showRouteActivity(getApplicationContext(), amapNaviParams, new NaviCallback());
  }
}
