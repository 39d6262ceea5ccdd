/*
 * Map screen that shows the device's position and charging points on an AMap view. onCreate sets
 * up the map, registers a camera listener and starts the location client. Each successful location
 * fix stores pos_now and drops a marker there, and the locate button recenters the map on it. When
 * the camera stops moving, its target goes into pos_carm and request 1001 is issued, which
 * doInBackground checks against pos_carm. cpHander turns a message carrying a ChargeDevice list
 * into azure markers, and onDestroy releases the location client and the map view.
 */
package com.pelmerix.primeunioncharge.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.pelmerix.primeunioncharge.R;
import com.pelmerix.primeunioncharge.base.BaseActivity;
import com.pelmerix.primeunioncharge.logic.ChargePositionLogic;
import com.pelmerix.primeunioncharge.model.ChargeDevice;

import java.util.List;

public class MainActivity extends BaseActivity implements View.OnClickListener,
        AMap.OnMarkerClickListener {
    private MapView mapView;

    private AMap map;

    private AMapLocationClient locationClient = null;

    private AMapLocationClientOption locationOption = null;

    private MarkerOptions markerOption;

    /**
     * Latest successful location fix. It stays null until the first fix arrives, which the locate
     * button checks for.
     */
    private LatLng pos_now = null;
    private ImageView loc_btn;
    private ImageView search_btn;
    /**
     * Last list received by cpHander; it is null until a what-1 message arrives.
     */
    private List<ChargeDevice> chargeList = null;
    /**
     * Camera target recorded each time the map stops moving; doInBackground reads it for request
     * 1001.
     */
    private LatLng pos_carm = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_main_map);
        initView(savedInstanceState);
        initData();
        initLocation();
    }

    /**
     * 初始化控件
     *
     * @param savedInstanceState
     */
    private void initView(Bundle savedInstanceState) {
        loc_btn = (ImageView) findViewById(R.id.loc_btn);
        loc_btn.setOnClickListener(this);
        search_btn = (ImageView) findViewById(R.id.search_charge_btn);
        search_btn.setOnClickListener(this);
        mapView = (MapView) findViewById(R.id.map);
        // The MapView is handed the saved state in its own onCreate, as its lifecycle requires,
        // before the map object is fetched and used.
        mapView.onCreate(savedInstanceState);
        map = mapView.getMap();
        Toast.makeText(this, "加载完毕", Toast.LENGTH_SHORT).show();
    }

    private void initData() {
        chargePositionLogic = new ChargePositionLogic();
        // Every finished camera move sends a new charge point request through
        // TheCameraChangeListener.
        map.setOnCameraChangeListener(new TheCameraChangeListener());
    }

    private void initLocation() {
        locationClient = new AMapLocationClient(getApplicationContext());
        // The default option is set here, then startLocation adjusts it with resetOption and sets
        // it again before starting. So the values from resetOption are the ones in force once
        // location starts.
        locationOption = getDefaultOption();
        //设置定位参数
        locationClient.setLocationOption(locationOption);
        // 设置定位监听
        locationClient.setLocationListener(locationListener);
        startLocation();
    }

    private ChargePositionLogic chargePositionLogic;

    /**
     * 初始化充电点分布
     */
    private void initChargeSets() {
        request(1001);//获取点位信息
    }

    /**
     * A what of 1 carries the charge point list in obj and draws it; a what of 2 reports a failed
     * fetch.
     */
    private Handler cpHander = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    try {
                        chargeList = (List<ChargeDevice>) msg.obj;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // A null obj leaves chargeList null, so nothing is drawn.
                    if (chargeList != null) {
                        drawChargeSets(chargeList);
                    }
                    break;
                case 2:
                    Toast.makeText(MainActivity.this, "获取停车场失败", Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    };

    @Override
    public Object doInBackground(int requestCode) throws Exception {
        switch (requestCode) {
            case 1001:
                if (pos_carm == null) {
                    // The toast is posted with runOnUiThread so it shows on the main thread
                    // whichever thread runs this method. The request still falls through to the
                    // base class result.
                    runOnUiThread(() -> Toast.makeText(this, "无法进行充电桩位置查询操作", Toast.LENGTH_SHORT).show());
                }
                break;
        }
        return super.doInBackground(requestCode);
    }

    @Override
    public void onSuccess(int requestCode, Object result) {
        switch (requestCode) {
            case 1001:
                break;
        }
    }

    //监听地图事件
    class TheCameraChangeListener implements AMap.OnCameraChangeListener {
        @Override
        public void onCameraChange(CameraPosition cameraPosition) {
        }

        @Override
        public void onCameraChangeFinish(CameraPosition cameraPosition) {
            // target is the map point at the center of the view once the move ends.
            pos_carm = cameraPosition.target;
            initChargeSets();
        }

    }

    /**
     * 根据站点的信息生成相应的marker
     *
     * @param chargeList
     */
    private void drawChargeSets(List<ChargeDevice> chargeList) {
        // Adds one draggable azure marker per device at its latitude and longitude. Markers from
        // earlier calls are not removed, so repeated draws add to the map.
        for (int i = 0; i < chargeList.size(); i++) {
            ChargeDevice chargeDevice = chargeList.get(i);
            LatLng latlng = new LatLng(chargeDevice.getLat(), chargeDevice.getLng());
            markerOption = new MarkerOptions().icon(BitmapDescriptorFactory.defaultMarker
                    (BitmapDescriptorFactory
                            .HUE_AZURE)).position(latlng).draggable(true);
            map.addMarker(markerOption);
        }
    }

    /**
     * 把当前位置显示出来
     */
    private void drawNowPosition() {
        // Each call adds a new marker, so every successful fix places another position marker at
        // pos_now.
        markerOption = new MarkerOptions().icon(BitmapDescriptorFactory
                .fromResource(R.mipmap.position_now)).position(pos_now).draggable(true);
        map.addMarker(markerOption);
    }

    /**
     * 定位监听
     */
    AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation location) {
            if (null != location) {
                StringBuffer sb = new StringBuffer();
                //errCode等于0代表定位成功，其他的为定位失败
                if (location.getErrorCode() == 0) {
                    sb.append("定位成功" + "\n");
                    sb.append("定位类型: " + location.getLocationType() + "\n");
                    sb.append("经    度    : " + location.getLongitude() + "\n");
                    sb.append("纬    度    : " + location.getLatitude() + "\n");
                    sb.append("精    度    : " + location.getAccuracy() + "米" + "\n");
                    sb.append("提供者    : " + location.getProvider() + "\n");

                    sb.append("速    度    : " + location.getSpeed() + "米/秒" + "\n");
                    sb.append("角    度    : " + location.getBearing() + "\n");
                    // 获取当前提供定位服务的卫星个数
                    sb.append("星    数    : " + location.getSatellites() + "\n");
                    sb.append("国    家    : " + location.getCountry() + "\n");
                    sb.append("省            : " + location.getProvince() + "\n");
                    sb.append("市            : " + location.getCity() + "\n");
                    sb.append("城市编码 : " + location.getCityCode() + "\n");
                    sb.append("区            : " + location.getDistrict() + "\n");
                    sb.append("区域 码   : " + location.getAdCode() + "\n");
                    sb.append("地    址    : " + location.getAddress() + "\n");
                    sb.append("兴趣点    : " + location.getPoiName() + "\n");
                    pos_now = new LatLng(location.getLatitude(), location.getLongitude());
                    drawNowPosition();
                } else {
                    //定位失败
                    sb.append("定位失败" + "\n");
                    sb.append("错误码:" + location.getErrorCode() + "\n");
                    sb.append("错误信息:" + location.getErrorInfo() + "\n");
                    sb.append("错误描述:" + location.getLocationDetail() + "\n");
                }
                sb.toString();
            } else {
                Toast.makeText(MainActivity.this, "定位失败", Toast.LENGTH_SHORT).show();
            }
        }
    };

    /**
     * 返回默认的定位参数
     */
    private AMapLocationClientOption getDefaultOption() {
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        // High-accuracy mode with a 2000 ms interval, a 30000 ms network timeout and continuous
        // rather than single location.
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//设置定位模式为高精度
        mOption.setGpsFirst(false);//设置是否gps优先
        mOption.setHttpTimeOut(30000);//设置网络请求超时时间
        mOption.setInterval(2000);//设置定位间隔
        mOption.setNeedAddress(true);//设置是否返回逆地理地址信息
        mOption.setOnceLocation(false);//设置是否单次定位
        mOption.setOnceLocationLatest(false);
        //设置是否等待wifi刷新
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption
                .AMapLocationProtocol.HTTP);
        //设置网络请求的协议
        mOption.setSensorEnable(false);//设置是否使用传感器
        mOption.setWifiScan(true); //设置是否开启wifi扫描
        mOption.setLocationCacheEnable(true); //设置是否使用缓存定位
        return mOption;
    }

    /**
     * 设置定位参数
     */
    private void resetOption() {
        // 设置是否需要显示地址信息
        locationOption.setNeedAddress(true);
        // 设置是否优先返回GPS定位结果
        locationOption.setGpsFirst(true);
        // 设置是否开启缓存
        locationOption.setLocationCacheEnable(true);
        // 设置是否开启单次定位
        locationOption.setOnceLocation(true);
        // 设置是否等待设备wifi刷新
        locationOption.setOnceLocationLatest(true);
        //设置是否使用传感器
        locationOption.setSensorEnable(true);
        //设置定位间隔,单位毫秒
        String strInterval = "5000";
        // Compared with getDefaultOption, this turns on GPS first, single location, waiting for a
        // fresh wifi scan and sensors. It also cuts the interval and timeout to 5000 ms each,
        // parsed from strings ("5000" gives 5000). A parse failure is only printed and leaves the
        // earlier value in place.
        if (!TextUtils.isEmpty(strInterval)) {
            try {
                locationOption.setInterval(Long.valueOf(strInterval));
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        //设置网络请求超时时间
        String strTimeout = "5000";
        if (!TextUtils.isEmpty(strTimeout)) {
            try {
                locationOption.setHttpTimeOut(Long.valueOf(strTimeout));
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 开始定位
     *
     */
    private void startLocation() {
        // 重新设置定位参数
        resetOption();
        // 设置定位参数
        locationClient.setLocationOption(locationOption);
        // 启动定位
        locationClient.startLocation();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.loc_btn:
                if (pos_now != null) {
                    // Moves the camera to the fix, then zoomBy(6) raises the current zoom by six
                    // levels, for example from 10 to 16. Each tap zooms in further from wherever
                    // the map already is.
                    map.moveCamera(CameraUpdateFactory.changeLatLng(pos_now));
                    map.moveCamera(CameraUpdateFactory.zoomBy(6));
                } else {
                    Toast.makeText(this, "无法定位", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The client is stopped before being destroyed, and both fields are nulled so a later pass
        // skips this block.
        if (null != locationClient) {
            locationClient.stopLocation();
            locationClient.onDestroy();
            locationClient = null;
            locationOption = null;
        }
        if (null != mapView) {
            mapView.onDestroy();
        }
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        return false;
    }

}
