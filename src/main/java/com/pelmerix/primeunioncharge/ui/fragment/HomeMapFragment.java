/*
 * Shows charging stations around the map centre, tracks the device's own position, and lets the
 * user pick a station to view, favourite or navigate to, or share a link. Fixes from the AMap
 * location client, started in onViewCreated, update pos_now and redraw the own-position marker;
 * the camera moves only on the first fix or after the locate button. Each finished camera move
 * stores the new centre and sends a 1001 nearby query, and onSuccess redraws station markers and
 * maps each marker id to its station so onMarkerClick can fill the info panel. Results are also
 * copied into static fields of this class and of MapAndListActivity.
 */
package com.pelmerix.primeunioncharge.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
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
import com.apkfuns.logutils.LogUtils;
import com.pelmerix.primeunioncharge.R;
import com.pelmerix.primeunioncharge.base.BaseFragment;
import com.pelmerix.primeunioncharge.base.store.TheSharePrefencesManager;
import com.pelmerix.primeunioncharge.http.okhttp.TheHTTPConfig;
import com.pelmerix.primeunioncharge.logic.ChargePositionLogic;
import com.pelmerix.primeunioncharge.mapnavi.GPSNaviActivity;
import com.pelmerix.primeunioncharge.model.base.BaseResponse;
import com.pelmerix.primeunioncharge.model.charge.collection.CollectionRequestResponse;
import com.pelmerix.primeunioncharge.model.charge.position.ChargePositionResponse;
import com.pelmerix.primeunioncharge.model.charge.position.ChargeSiteBean;
import com.pelmerix.primeunioncharge.ui.activity.ChargeSetInfoActivity;
import com.pelmerix.primeunioncharge.ui.activity.MapAndListActivity;
import com.pelmerix.primeunioncharge.utils.AnimatioUtil;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;


/**
 * Registers itself in initData as the click, marker-click and map-click listener, so one onClick
 * switch serves every panel and title-bar button.
 */
public class HomeMapFragment extends BaseFragment implements View.OnClickListener, AMap.OnMarkerClickListener, AMap.OnMapClickListener {
    private View view;
    private AMap aMap;
    private MapView mapView;
    private Context mContext;

    /**
     * Reused builder, overwritten for each marker drawn by drawChargeSets and drawNowPosition.
     */
    private MarkerOptions markerOption;
    /**
     * Kept so drawNowPosition can destroy the previous own-position marker before adding one at
     * the new fix.
     */
    private Marker my_pos_markerItem = null;
    /**
     * Latest device location, set only on a successful fix and null until then; the locate and
     * navigate actions check it. Being static, it is readable from other classes and outlives this
     * instance.
     */
    public static LatLng pos_now = null;
    /**
     * Markers for the current station list; drawChargeSets destroys and clears them before drawing
     * a new set.
     */
    private List<Marker> charge_set_list = new ArrayList<Marker>();
    private TextView tv_share;
    /* 地理定位功能 */
    private AMapLocationClient locationClient = null;
    private AMapLocationClientOption locationOption = null;
    /**
     * True means the next successful fix recentres the camera; moveCarm2Pos clears it and the
     * locate button sets it again.
     */
    private boolean move_carm = true;    //move camera flag

    //读取显示的文字信息
    private ImageView loc_btn;
    private ImageView search_btn;
    private LinearLayout loc_info_layout;
    private LinearLayout charge_detail_info_ly;

    private TextView chargeset_title_tv;
    private TextView chargeset_address_tv;
    private TextView map_loction_like_tv;
    private TextView map_loction_detail_tv;
    private TextView distance_info_tv;
    private TextView map_nav_btn;
    private ImageView img_map_nav;
    //map到list页面
    private LinearLayout title_ly;
    private ImageView map2list_im;

    /**
     * Stations from the last nearby query; set to null before each response is parsed, so a null
     * response leaves it null.
     */
    public static List<ChargeSiteBean> chargeList = null;

    /**
     * Marker id to station, filled in drawChargeSets and read in onMarkerClick to learn which
     * station a tapped marker stands for.
     */
    private Map<String, ChargeSiteBean> markerHashMap = new HashMap<String, ChargeSiteBean>();

    private MapAndListActivity mapAndListActivity;
    /**
     * Camera target after the last finished move; the centre used for the nearby query, null until
     * the first move finishes.
     */
    private LatLng pos_carm = null;
    private TextView tv_slow;
    private TextView tv_fast;
    /**
     * Station last picked by a marker tap; the detail, favourite and navigate actions need it to
     * be non-null.
     */
    private ChargeSiteBean choosedChargeSite = null;


    private ChargePositionLogic chargePositionLogic;
    /**
     * Direction of the last favourite request, true for add and false for remove, so onSuccess can
     * set the label and favourite value to match.
     */
    private Boolean flag_collect = false;

    private LinearLayout ll_city;
    private LinearLayout ll_city_select;
    /**
     * Whether the city drop-down ll_city_select is showing; ll_city toggles it and picking a city
     * resets it.
     */
    private boolean is_city_select = false;
    private TextView tv_line_sz;
    private TextView tv_line_zh;
    private LinearLayout ll_sz;
    private LinearLayout ll_zh;
    private TextView tv_city;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.i("HomeMapFragment","0000000");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // initView must run before initData, because initData attaches listeners to the views and
        // map that initView looks up.
        view = inflater.inflate(R.layout.fragment_main_map, container, false);
        Log.i("HomeMapFragment","1111111111111111111111");
        initView(savedInstanceState);
        initData();
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Log.i("HomeMapFragment","2222222222222222222222222");
        Log.i("HomeMapFragment","3333333333333333333333333");
        Log.i("HomeMapFragment","4444444444444444444444");
        // Location starts only once the view exists, because each fix draws a marker on aMap and
        // may move its camera.
        initLocation();     //初始化地图定位的方法
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The MapView saves its own state so that mapView.onCreate in initView can restore it.
        mapView.onSaveInstanceState(outState);
    }

    @Override
    public View onCreateFragmentView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        Log.i("HomeMapFragment","777777777777777");
        // The layout is built in onCreateView, which is overridden directly, so this base-class
        // hook returns null.
        return null;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The application context is kept for toasts and the location client, so neither holds on
        // to the activity.
        mContext = context.getApplicationContext();
        // The cast requires the host to be a MapAndListActivity and throws ClassCastException
        // otherwise; the reference is used to switch to the list page and to start navigation.
        mapAndListActivity = (MapAndListActivity) getActivity();
    }

    @Override
    public void onResume() {
        super.onResume();
        // MapView lifecycle calls are forwarded by hand here, in onPause and in onDestroyView.
        mapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The location client is stopped, released and nulled with the view so no further fixes
        // arrive; the map view is destroyed after it.
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
            locationClient = null;
        }
        mapView.onDestroy();
    }

    /**
     * 初始化控件
     */
    private void initView(Bundle savedInstanceState) {
        Log.i("HomeMapFragment","5555555555555");
        mapView = (MapView) view.findViewById(R.id.map);
        // mapView.onCreate must receive the saved state before getMap is called.
        mapView.onCreate(savedInstanceState);
        aMap = mapView.getMap();
        loc_btn = (ImageView) view.findViewById(R.id.loc_btn);
        search_btn = (ImageView) view.findViewById(R.id.search_charge_btn);
        loc_info_layout = (LinearLayout) view.findViewById(R.id.loc_info_layout);
        // The info panel starts hidden; onMarkerClick shows it and onMapClick hides it.
        loc_info_layout.setVisibility(View.GONE);
        charge_detail_info_ly = (LinearLayout) loc_info_layout.findViewById(R.id.charge_detail_info_ly);
        chargeset_title_tv = (TextView) loc_info_layout.findViewById(R.id.charge_site_title_tv);
        tv_slow = (TextView) loc_info_layout.findViewById(R.id.tv_slow);
        tv_fast = (TextView) loc_info_layout.findViewById(R.id.tv_fast);
        tv_share = (TextView) loc_info_layout.findViewById(R.id.tv_share);
        chargeset_address_tv = (TextView) loc_info_layout.findViewById(R.id.chargeset_address_tv);
        map_loction_like_tv = (TextView) loc_info_layout.findViewById(R.id.map_loction_like_tv);
        map_loction_detail_tv = (TextView) loc_info_layout.findViewById(R.id.map_loction_detail_tv);
        distance_info_tv = (TextView) loc_info_layout.findViewById(R.id.distance_info_tv);
        map_nav_btn = (TextView) loc_info_layout.findViewById(R.id.map_nav_btn);
        img_map_nav = (ImageView) loc_info_layout.findViewById(R.id.img_map_nav);
        //--------------------------map 和list页面

        title_ly = (LinearLayout) view.findViewById(R.id.map_fragment_title);
        // Title-bar children are looked up inside title_ly rather than the whole layout.
        map2list_im = (ImageView) title_ly.findViewById(R.id.map2list_im);
        //选择城市
        ll_sz = (LinearLayout) view.findViewById(R.id.ll_sz);
        ll_zh = (LinearLayout) view.findViewById(R.id.ll_zh);
        ll_city_select = (LinearLayout) view.findViewById(R.id.ll_city_select);
        tv_line_sz = (TextView) view.findViewById(R.id.tv_line_sz);
        tv_line_zh = (TextView) view.findViewById(R.id.tv_line_zh);
        ll_city = (LinearLayout) title_ly.findViewById(R.id.ll_city);
        tv_city = (TextView) title_ly.findViewById(R.id.tv_city);
    }

    /**
     * 初始化显示的数据
     */
    private void initData() {
        chargePositionLogic = new ChargePositionLogic();

        //----------自定义的点击事件
        loc_btn.setOnClickListener(this);
        search_btn.setOnClickListener(this);

        if (aMap == null) {
            Log.e("HomeMapFragment", "xxxxxxxxxxxxxxxxxxxxxxxx");
            Toast.makeText(getActivity(), "xxxxxxxxxxxxxxxx", Toast.LENGTH_SHORT).show();

        }
        // Every finished camera move goes through TheCameraChangeListener, which starts a new
        // nearby query at the new centre.
        aMap.setOnCameraChangeListener(new TheCameraChangeListener());

        aMap.setOnMarkerClickListener(this);
        charge_detail_info_ly.setOnClickListener(this);
        map_loction_like_tv.setOnClickListener(this);
        map_loction_detail_tv.setOnClickListener(this);
        map_nav_btn.setOnClickListener(this);
        img_map_nav.setOnClickListener(this);
        tv_share.setOnClickListener(this);

        //-----------地图点击事件
        aMap.setOnMapClickListener(this);

        //-----------map2list_page
        map2list_im.setOnClickListener(this);

        ll_city.setOnClickListener(this);
        ll_sz.setOnClickListener(this);
        ll_zh.setOnClickListener(this);
    }

    /* 地理定位 */
    AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation location) {
            if (null != location) {

                StringBuffer sb = new StringBuffer();
                // Error code 0 is the success case; only then is the position stored and drawn,
                // and a failed fix leaves pos_now at its previous value.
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
                    //获取当前的坐标
                    //-------------
                    pos_now = new LatLng(location.getLatitude(), location.getLongitude());
                    // The fix is shared with the host activity's static field too, then the
                    // own-position marker is redrawn and the camera moves only while move_carm is
                    // true.
                    MapAndListActivity.POS_NOW = pos_now;
                    //-------------
                    //在地图上显示当前的地址信息
                    drawNowPosition();
                    //首次定位时移动地图中心
                    moveCarm2Pos(move_carm);
                } else {
                    //定位失败
                    sb.append("定位失败" + "\n");
                    sb.append("错误码:" + location.getErrorCode() + "\n");
                    sb.append("错误信息:" + location.getErrorInfo() + "\n");
                    sb.append("错误描述:" + location.getLocationDetail() + "\n");
                }
                sb.toString();
            } else {
                // A null location gives a toast and changes no state.
                Toast.makeText(mContext, "定位失败", Toast.LENGTH_SHORT).show();
            }
        }
    };

    /**
     * 初始化定位
     */
    private void initLocation() {
        //初始化client
        locationClient = new AMapLocationClient(mContext);
        // The client gets the option and listener before startLocation runs, so the first fix
        // already uses both.
        locationOption = getDefaultOption();
        //设置定位参数
        locationClient.setLocationOption(locationOption);
        // 设置定位监听
        locationClient.setLocationListener(locationListener);
        //--------执行地理定位操作
        startLocation();
    }

    /**
     * 按地图中心点查询附近充电桩
     */
    private void initChargeSets() {
        // 1001 is the code that doInBackground and onSuccess handle as the nearby query around
        // pos_carm.
        request(1001);
    }

    @Override
    public Object doInBackground(int requestCode) throws Exception {
        // Stays null for an unknown code or when pos_carm is null.
        BaseResponse result = null;
        switch (requestCode) {
            case 1001://附近充电桩查询
                if (pos_carm != null) {
                    // Longitude is passed before latitude; the null and the two true arguments are
                    // the same for every query.
                    ChargePositionResponse response = chargePositionLogic.getPosition(pos_carm.longitude, pos_carm.latitude, null, true, true);
                    LogUtils.e(response);
                    result = response;
                } else {
                    // The toast goes through runOnUiThread so it is shown on the main thread
                    // whichever thread calls this method.
                    getActivity().runOnUiThread(() -> Toast.makeText(mContext, "无法进行充电桩位置查询操作", Toast.LENGTH_SHORT).show());
                }
                break;
            case 6003://收藏 或 取消收藏
                // The user id comes from shared preferences, with 1 as the default when none is
                // stored.
                int UserId = TheSharePrefencesManager.get("userid", 1);
                Log.e("Home", choosedChargeSite.getFavoritesSite() + "::::shi ji");
                // Favourite value 0 means not yet a favourite, so the request ends with 1 to add
                // it; any other value sends 0 to remove it. flag_collect records which was sent.
                if (choosedChargeSite.getFavoritesSite() == 0) {
                    Log.e("Home", choosedChargeSite.getFavoritesSite() + "::::shi ji1111");
                    CollectionRequestResponse response = chargePositionLogic.requestCollection(UserId + "", choosedChargeSite.getId() + "", choosedChargeSite.getTitle(), choosedChargeSite.getAddress(), 1);
                    result = response;
                    flag_collect = true;
                } else {
                    Log.e("Home", choosedChargeSite.getFavoritesSite() + "::::shi 22222");
                    CollectionRequestResponse response = chargePositionLogic.requestCollection(UserId + "", choosedChargeSite.getId() + "", choosedChargeSite.getTitle(), choosedChargeSite.getAddress(), 0);
                    result = response;
                    flag_collect = false;
                }

                LogUtils.i("-------------------1:", result);

                break;
        }

        return result;
    }

    @Override
    public void onSuccess(int requestCode, Object result) {
        switch (requestCode) {
            case 1001:
                ChargePositionResponse response = (ChargePositionResponse) result;
                //data parse
                chargeList = null;
                if (response != null) {
                    int flag = response.getFlag();
                    chargeList = response.getResult();
                    // Markers are redrawn only for a non-null list; an empty list still removes
                    // the old station markers.
                    if (chargeList != null) {
                        //绘制充电桩点
                        drawChargeSets(chargeList);
                    }
                    MapAndListActivity.CHARGE_LIST = chargeList;
                }
                break;
            case 6003:
                CollectionRequestResponse response1 = (CollectionRequestResponse) result;
                LogUtils.i("-------------------:", response1);
                if (response1 != null) {
                    // Only flag 1 counts as success, and the label, toast and favourite value then
                    // follow flag_collect. For example, a station with value 0 sends 1, so
                    // flag_collect is true; a flag of 1 then sets the label to 取消收藏 and the value
                    // to 1, so the next tap removes it. Any other flag changes nothing and shows
                    // nothing.
                    if (response1.getFlag() == 1 && flag_collect) {
                        map_loction_like_tv.setText("取消收藏");
                        Toast.makeText(mContext, "已收藏", Toast.LENGTH_SHORT).show();
                        choosedChargeSite.setFavoritesSite(1);
                    } else if (response1.getFlag() == 1 && !flag_collect) {
                        map_loction_like_tv.setText("收藏");
                        choosedChargeSite.setFavoritesSite(0);
                        Toast.makeText(mContext, "已取消收藏！", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
        }
    }

    /**
     * 绘制充电桩点
     */
    private void drawChargeSets(List<ChargeSiteBean> chargeList) {

        /**清除原有的点*/
        for (int n = 0; n < charge_set_list.size(); n++) {
            // The old station markers are taken off the map before the new list is drawn.
            charge_set_list.get(n).destroy();
        }
        charge_set_list.clear();
        for (int i = 0; i < chargeList.size(); i++) {
            ChargeSiteBean chargeSiteBean = chargeList.get(i);
            // Each station is placed at its own lat and lng, in that order, as LatLng expects.
            LatLng latlng = new LatLng(chargeSiteBean.getLat(), chargeSiteBean.getLng());

            markerOption = new MarkerOptions().icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_charge_pos))
                    .position(latlng)
                    .draggable(true);

            // The new marker's id is mapped to its station, so a tap on it can find the station
            // again.
            Marker markerItem = aMap.addMarker(markerOption);
            charge_set_list.add(markerItem);
            //按marker的id记录对应的充电站
            String markId = markerItem.getId();
            markerHashMap.put(markId, chargeSiteBean);
        }
    }

    /**
     * 在地图上标记当前的位置信息
     */
    private void drawNowPosition() {
        //在确定出当前的位置之后 就绘制当前的位置信息
        if (my_pos_markerItem != null) {
            // The previous own-position marker is removed so only one is on the map.
            my_pos_markerItem.destroy();
        }
        // Uses pos_now, so it must be called after pos_now is set.
        markerOption = new MarkerOptions().icon(BitmapDescriptorFactory.fromResource(R.mipmap.position_now))
                .position(pos_now)
                .draggable(true);
        my_pos_markerItem = aMap.addMarker(markerOption);
    }

    /**
     * 获取定位默认参数
     *
     * @return 默认定位参数
     */
    private AMapLocationClientOption getDefaultOption() {
        // Continuous fixes every 2000 ms with GPS preferred, address lookup, a 30000 ms network
        // timeout, wifi scanning and cached fixes. setLocationProtocol is a static call, so it is
        // not tied to this option object.
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        //设置定位模式为高精度模式
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //优先返回GPS定位结果
        mOption.setGpsFirst(true);
        //设置网络请求超时时间
        mOption.setHttpTimeOut(30000);
        //设置定位间隔
        mOption.setInterval(2000);
        //返回逆地理地址信息
        mOption.setNeedAddress(true);
        //持续定位
        mOption.setOnceLocation(false);
        //不等待设备wifi刷新
        mOption.setOnceLocationLatest(false);
        //设置网络请求的协议为HTTP
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);
        //不使用传感器
        mOption.setSensorEnable(false);
        //开启wifi扫描
        mOption.setWifiScan(true);
        //使用缓存定位
        mOption.setLocationCacheEnable(true);
        return mOption;
    }

    /**
     * 重置option
     */
    private void resetOption() {
        // Switches the shared locationOption to single, latest fixes with sensors on, and sets the
        // interval and timeout to 5000 ms each.
        locationOption.setNeedAddress(true);
        locationOption.setGpsFirst(true);
        locationOption.setLocationCacheEnable(true);
        locationOption.setOnceLocation(true);
        locationOption.setOnceLocationLatest(true);
        locationOption.setSensorEnable(true);

        String strInterval = "5000";
        // Each string is parsed with Long.valueOf; a parse failure is caught and printed, leaving
        // the earlier value in place.
        if (!TextUtils.isEmpty(strInterval)) {
            try {
                // 设置发送定位请求的时间间隔
                locationOption.setInterval(Long.valueOf(strInterval));
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        String strTimeout = "5000";
        if (!TextUtils.isEmpty(strTimeout)) {
            try {
                // 设置网络请求超时时间
                locationOption.setHttpTimeOut(Long.valueOf(strTimeout));
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    private void moveCarm2Pos(boolean move_carm) {
        // Recentres only when the flag is set, then clears the flag so later fixes move the marker
        // but not the map.
        if (!move_carm) {
            return;
        }
        aMap.moveCamera(CameraUpdateFactory.changeLatLng(pos_now));
        // zoomBy(4) zooms relative to the current zoom, so each recentre zooms four levels further
        // in.
        aMap.moveCamera(CameraUpdateFactory.zoomBy(4));
        this.move_carm = false;
    }

    //开始定位
    private void startLocation() {
        // 启动定位
        locationClient.startLocation();
    }

    /**
     * onClick event
     *
     * @param v : view
     */
    @Override
    public void onClick(View v) {

        // Dispatches by view id. The locate button only sets move_carm, so the camera moves at the
        // next successful fix rather than at the tap itself.
        switch (v.getId()) {
            case R.id.tv_share:
                // The link joins TheHTTPConfig.HOME_URL and SHARE and carries a fixed title,
                // description and thumbnail; the three listed targets are offered, and results go
                // to shareListener.
                UMWeb web = new UMWeb(TheHTTPConfig.HOME_URL + TheHTTPConfig.SHARE);
                UMImage image = new UMImage(getActivity(), R.drawable.share_img);
                web.setTitle("示例充电");
                web.setThumb(image);
                web.setDescription("扫码识别，便携充电，智能查桩，一键导航");
                new ShareAction(getActivity()).withText("hello")
                        .setDisplayList(SHARE_MEDIA.QQ, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                        .setCallback(shareListener)
                        .withMedia(web)
                        .open();
                break;
            //------点击刷新当前位置
            case R.id.loc_btn:
                //将地图刷新到当前位置
                if (pos_now != null)
                    move_carm = true;
                else
                    Toast.makeText(mContext, "无法定位", Toast.LENGTH_SHORT).show();
                break;
            case R.id.ll_sz:
                //点击了深圳
                isSelectSZ();
                break;
            case R.id.ll_zh:
                //点击了珠海
                isSelectZH();
                break;

            //---------查看详细的充电桩信息
            case R.id.map_loction_detail_tv:
            // The detail text and the panel body open the same page; the station id goes into a
            // bundle under charge_site_id, and that bundle is stored as the extra
            // charge_info_detail.
            case R.id.charge_detail_info_ly:
                if (choosedChargeSite != null) {
                    Intent intent = null;
                    intent = new Intent(getActivity(), ChargeSetInfoActivity.class);
                    Bundle bundle;
                    bundle = new Bundle();
                    bundle.putLong("charge_site_id", choosedChargeSite.getId());
                    intent.putExtra("charge_info_detail", bundle);
                    startActivity(intent);
                } else {
                    Toast.makeText(getActivity(), "请选定具体充电桩", Toast.LENGTH_SHORT).show();
                }

                break;
            // 点击收藏
            case R.id.map_loction_like_tv:
                if (choosedChargeSite != null) {
                    // 6003 is the favourite toggle handled in doInBackground and onSuccess, both
                    // of which read choosedChargeSite, so a station must be chosen first.
                    request(6003);
                } else {
                    Toast.makeText(getActivity(), "请选定具体充电桩", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.map_nav_btn://去这里
            case R.id.img_map_nav:
                Intent intent = null;
                // Navigation needs both a device fix and a chosen station; start and end go in as
                // separate latitude and longitude extras.
                intent = new Intent(mapAndListActivity, GPSNaviActivity.class);
                if (pos_now == null) {
                    Toast.makeText(getActivity(), "没有您的位置信息 无法进行导航 ", Toast.LENGTH_SHORT).show();
                } else if (choosedChargeSite == null) {
                    Toast.makeText(getActivity(), "请选定具体充电桩", Toast.LENGTH_SHORT).show();
                } else {
                    intent.putExtra("START_LAT", pos_now.latitude);
                    intent.putExtra("START_LONG", pos_now.longitude);

                    intent.putExtra("END_LAT", choosedChargeSite.getLat());
                    intent.putExtra("END_LONG", choosedChargeSite.getLng());
                    startActivity(intent);
                }
                break;
            case R.id.ll_city://点击选择城市
                // Each tap flips the drop-down between shown and hidden.
                if (!is_city_select) {
                    ll_city_select.setVisibility(View.VISIBLE);
                    is_city_select = true;
                } else {
                    ll_city_select.setVisibility(View.GONE);
                    is_city_select = false;
                }
                break;

            //-----切换到列表fragment
            case R.id.map2list_im:
                // The host activity switches to the list fragment.
                mapAndListActivity.switch2ListFragment();
                break;

            default:
                break;
        }
    }

    /**
     * 点了深圳
     */
    private void isSelectSZ() {

        // Hides the picker, underlines the chosen city and sets the title text; the map and the
        // query are left as they are.
        ll_city_select.setVisibility(View.GONE);
        is_city_select = false;
        tv_line_sz.setVisibility(View.VISIBLE);
        tv_line_zh.setVisibility(View.GONE);
        tv_city.setText("深圳");
    }

    /**
     * 点了珠海
     */
    private void isSelectZH() {

        // Same steps as isSelectSZ, for the other city.
        ll_city_select.setVisibility(View.GONE);
        is_city_select = false;
        tv_line_sz.setVisibility(View.GONE);
        tv_line_zh.setVisibility(View.VISIBLE);
        tv_city.setText("珠海");
    }

    /**
     * 地图移动结束后按新的中心点加载充电桩
     */
    class TheCameraChangeListener implements AMap.OnCameraChangeListener {
        @Override
        public void onCameraChange(CameraPosition cameraPosition) {
        }

        @Override
        public void onCameraChangeFinish(CameraPosition cameraPosition) {

            // The finished target becomes the query centre and is shared as
            // MapAndListActivity.POS_CAR before initChargeSets, so doInBackground reads the new
            // centre.
            pos_carm = cameraPosition.target;
            MapAndListActivity.POS_CAR = pos_carm;
            initChargeSets();
        }
    }

    @Override
    public boolean onMarkerClick(Marker marker) {

        loc_info_layout.setVisibility(View.VISIBLE);
        loc_info_layout.setAnimation(AnimatioUtil.moveToViewLocation());
        // The panel is shown for any tapped marker, but only a marker found in markerHashMap
        // changes the chosen station and its text; a tap on the own-position marker keeps the last
        // station's text.
        if (markerHashMap.size() > 0 && markerHashMap.containsKey(marker.getId())) {
            choosedChargeSite = markerHashMap.get(marker.getId());
            chargeset_title_tv.setText(choosedChargeSite.getTitle());
            // Each line reads as available out of total, for fast and for slow chargers.
            tv_fast.setText("空闲" + choosedChargeSite.getDeviceStats().getAvailableFastChargers() + "个/共" + choosedChargeSite.getDeviceStats().getFastChargers() + "个");
            tv_slow.setText("空闲" + choosedChargeSite.getDeviceStats().getAvailableSlowChargers() + "个/共" + choosedChargeSite.getDeviceStats().getSlowChargers() + "个");
            chargeset_address_tv.setText(choosedChargeSite.getAddress());
            // The distance is divided by 1000.0 and shown with one decimal, so a value of 2340
            // reads as 2.3km.
            distance_info_tv.setText("距离:" + String.format("%.1fkm", choosedChargeSite.getDistance() / 1000.0));
            // The label follows the favourite value: 0 offers to add, any other value offers to
            // remove.
            if (choosedChargeSite.getFavoritesSite() == 0) {
                map_loction_like_tv.setText("收藏");
            } else {
                map_loction_like_tv.setText("取消收藏");
            }

        }

        // Returning false leaves the map's default marker-click handling in place.
        return false;
    }

    @Override
    public void onMapClick(LatLng latLng) {

        // A map tap hides the panel, but choosedChargeSite is kept, so the actions still target
        // the last station.
        loc_info_layout.setVisibility(View.GONE);
        loc_info_layout.setAnimation(AnimatioUtil.moveToViewBottom());
    }

    //---------------------------------------umen_share

    private UMShareListener shareListener = new UMShareListener() {
        /**
         * @descrption 分享开始的回调
         * @param platform 平台类型
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        /**
         * @descrption 分享成功的回调
         * @param platform 平台类型
         */
        @Override
        public void onResult(SHARE_MEDIA platform) {
            // Only success and error give feedback; onStart and onCancel do nothing.
            Toast.makeText(getActivity(), "分享成功", Toast.LENGTH_SHORT).show();
        }

        /**
         * @descrption 分享失败的回调
         * @param platform 平台类型
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(getActivity(), "分享失败,未安装应用", Toast.LENGTH_SHORT).show();
        }

        /**
         * @descrption 分享取消的回调
         * @param platform 平台类型
         */
        @Override
        public void onCancel(SHARE_MEDIA platform) {

        }
    };
}
