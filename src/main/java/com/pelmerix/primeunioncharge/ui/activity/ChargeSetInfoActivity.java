/*
 * Shows the details of one charging site whose id arrives in the "charge_info_detail" bundle.
 * onPostCreate binds the views, wraps the field lists in adapters and asks for request 1002 while
 * a loading dialog shows. Each request code given to request() is served in doInBackground and
 * answered in onSuccess or onFailure: 1002 loads the site, 1005 checks a chosen port for a lock,
 * and 6003 stores the favourite state. The site reply is split into fast and slow port lists, fee
 * rows and picture URLs, which fill three tabs switched by the radio group. After a port is picked
 * and 1005 succeeds, a Handler message opens either the lock control screen or the charge pile
 * screen.
 */
package com.pelmerix.primeunioncharge.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.IdRes;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Poi;
import com.amap.api.navi.AmapNaviPage;
import com.amap.api.navi.AmapNaviParams;
import com.amap.api.navi.AmapNaviType;
import com.amap.api.navi.INaviInfoCallback;
import com.amap.api.navi.model.AMapNaviLocation;
import com.apkfuns.logutils.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelmerix.primeunioncharge.R;
import com.pelmerix.primeunioncharge.base.BaseActivity;
import com.pelmerix.primeunioncharge.base.store.TheSharePrefencesManager;
import com.pelmerix.primeunioncharge.logic.ChargeLogic;
import com.pelmerix.primeunioncharge.logic.ChargePositionLogic;
import com.pelmerix.primeunioncharge.mapnavi.GPSNaviActivity;
import com.pelmerix.primeunioncharge.model.base.BaseResponse;
import com.pelmerix.primeunioncharge.model.charge.collection.CollectionRequestResponse;
import com.pelmerix.primeunioncharge.model.charge.detail.ChargeDetailResponse;
import com.pelmerix.primeunioncharge.model.charge.detail.DevicelistBean;
import com.pelmerix.primeunioncharge.model.charge.detail.FeePoliciesBean;
import com.pelmerix.primeunioncharge.model.charge.detail.ResultBean;
import com.pelmerix.primeunioncharge.model.charge.detail.TimedPriceBean;
import com.pelmerix.primeunioncharge.model.charge.detail.Port1StatusBean;
import com.pelmerix.primeunioncharge.model.charge.detail.Port2StatusBean;
import com.pelmerix.primeunioncharge.model.charge.detail.ChargePortBean;
import com.pelmerix.primeunioncharge.ui.activity.others.BluetoothLockControlActivity;
import com.pelmerix.primeunioncharge.ui.activity.pageview.ImageShowActivity;
import com.pelmerix.primeunioncharge.ui.adapter.ChargePositionPictureAdapter;
import com.pelmerix.primeunioncharge.ui.adapter.ChargeSiteDeviceListAdapter;
import com.pelmerix.primeunioncharge.ui.adapter.ChargeSiteFeeListAdapter;
import com.pelmerix.primeunioncharge.ui.fragment.HomeMapFragment;
import com.pelmerix.primeunioncharge.utils.ThirdUtil.DialogHelp;

import java.util.ArrayList;
import java.util.List;

/**
 * 充电站的信息
 */
public class ChargeSetInfoActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener, View.OnClickListener {

    public static final String TAG = ChargeSetInfoActivity.class.getSimpleName();
    /**
     * Loading dialog created in initChargeDeviceInfo and dismissed when the 1002 reply reaches
     * onSuccess.
     */
    protected Dialog dialog;
    /**
     * Read from the intent in initData; while it is 0, requests 1002 and 6003 make no server call
     * and doInBackground returns null.
     */
    private long ChargeSiteID;
    private FragmentManager fragmentManager;
    private RadioGroup tab_bar_rg;
    private RadioButton choosed_rb;

    private RecyclerView chargeinfo_fast_device_rv; //直流设备
    private RecyclerView chargeinfo_slow_device_rv; //交流设备

    private RecyclerView chargeinfo_fast_fee_rv; //计费标准
    private RecyclerView chargeinfo_slow_fee_rv;

    private RecyclerView chargeinfo_pic_rv; //地址:实景图

    private ChargeLogic chargeLogic;    //充电桩信息
    private ChargePositionLogic chargePositionLogic; //收藏

    //充电站点设备数据列表
    private ChargeSiteDeviceListAdapter chargeFastDeviceAdapter;
    private ChargeSiteDeviceListAdapter chargeSlowDeviceAdapter;
    //充电站点费用数据列表
    private ChargeSiteFeeListAdapter chargeinfoFastFeeAdapter; //直流
    private ChargeSiteFeeListAdapter chargeinfoSlowFeeAdapter; //交流
    //充电站点实景图数据列表
    private ChargePositionPictureAdapter mChargePositionPictureAdapter;
    /**
     * Replaced by the server's list when 1002 succeeds; transferFeeData reads it to fill
     * fastFeeList and slowFeeList.
     */
    private List<FeePoliciesBean> feePoliciesList = new ArrayList<FeePoliciesBean>();
    /**
     * Replaced by the server's device list when 1002 succeeds; each device is split into up to two
     * port entries by transferDeviceData.
     */
    private List<DevicelistBean> deviceList = new ArrayList<DevicelistBean>();


    private List<String> deviceImages = new ArrayList<String>();
    /**
     * One entry per port of a "fastCharger" device; the adapter holds this same list instance from
     * initAdapter and again after setNewData.
     */
    private List<ChargePortBean> fastList = new ArrayList<ChargePortBean>();
    private List<ChargePortBean> slowList = new ArrayList<ChargePortBean>();
    /**
     * Timed price rows copied from the default fee policy for "fastCharger" devices.
     */
    private List<TimedPriceBean> fastFeeList = new ArrayList<>();
    private List<TimedPriceBean> slowFeeList = new ArrayList<>();
    private List<ResultBean> ChargePositionPic = new ArrayList<ResultBean>();
    /**
     * Picture URLs shown in the grid and passed whole to ImageShowActivity as "infos".
     */
    private ArrayList<String> ImageArr = new ArrayList<>();

    //显示充电站点标题与地址
    private TextView charge_title_tv;
    private TextView charge_address_tv;
    private String ImageUrl; // 充电桩图片地址
    /**
     * Holds the site title, not its address, and is sent to the next screen as
     * "getChargedSiteName".
     */
    private String addressName;
    private LinearLayout chargeSiteDeviceLayout;
    private LinearLayout chargePictureLayout;
    private LinearLayout chargeFeeLayout;
    private TextView tv_navigation;
    private TextView tv_collect;
    private TextView tv_share;
    private RelativeLayout rl_empt;
    private RelativeLayout rl_click_daohang;
    private RelativeLayout rl_click_shouchang;
    private TextView tv_title;
    private ImageView iv_chouchang;
    /**
     * Flipped in onClick before request 6003 is sent, so doInBackground sends the new wanted
     * state; onSuccess flips it back if that request fails.
     */
    private int collectFlag = 0; //0 未收藏 1 已收藏
    /**
     * Last 1002 reply; the navigation button and request 6003 both read its result, so they rely
     * on a successful load having been stored.
     */
    private ChargeDetailResponse chargeDetailResponse;
    private CollectionRequestResponse collectionRequestResponse;

    /**
     * Only sets the layout here; views, data and the first request are set up in onPostCreate once
     * creation has finished.
     */
    protected  void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_charge_site_info);

        fragmentManager = getSupportFragmentManager();
    }

    @Override
    public void onResume(){
        super.onResume();
    }

    @Override
    public void onPause(){
        super.onPause();
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        // Order matters: initView must come first because initAdapter, called from initData,
        // attaches adapters to the RecyclerViews found there, and the request is sent only after
        // both.
        initView();
        initData();
        initChargeDeviceInfo();
    }




    /**
     * Looks up the device, fee and picture RecyclerViews inside their own tab containers and wires
     * the two action buttons and the tab bar to this activity.
     */
    private void initView() {

        charge_title_tv= (TextView) findViewById(R.id.textView4);
        charge_address_tv= (TextView) findViewById(R.id.textView5);

        rl_click_daohang=(RelativeLayout) findViewById(R.id.rl_click_daohang);
        rl_click_shouchang=(RelativeLayout) findViewById(R.id.rl_click_shouchang);
        iv_chouchang= (ImageView) findViewById(R.id.iv_chouchang);

        tv_title= (TextView) super.findViewById(R.id.tv_title);
        tv_navigation= (TextView) findViewById(R.id.tv_navigation);
        tv_collect= (TextView) findViewById(R.id.tv_collect);
        tv_share= (TextView) findViewById(R.id.tv_share);

        rl_click_daohang.setOnClickListener(this);
        rl_click_shouchang.setOnClickListener(this);

        chargeSiteDeviceLayout = (LinearLayout)findViewById(R.id.fragment_charge_device_list);
        chargeFeeLayout = (LinearLayout)findViewById(R.id.fragment_charge_fee_list);
        chargePictureLayout = (LinearLayout)findViewById(R.id.fragment_charge_pic_grid);

        //直流 交流 充电设备
        chargeinfo_fast_device_rv = (RecyclerView)chargeSiteDeviceLayout.findViewById(R.id.charge_fast_device_list_rv);
        chargeinfo_slow_device_rv = (RecyclerView)chargeSiteDeviceLayout.findViewById(R.id.charge_slow_device_list_rv);

        // Device lists use a two-column grid, one cell per charging port.
        GridLayoutManager gridlayoutManage1 = new GridLayoutManager(this, 2);
        GridLayoutManager gridlayoutManage2 = new GridLayoutManager(this, 2);

        chargeinfo_fast_device_rv.setLayoutManager(gridlayoutManage1);
        chargeinfo_slow_device_rv.setLayoutManager(gridlayoutManage2);

        //费用标准
        chargeinfo_fast_fee_rv = (RecyclerView)chargeFeeLayout.findViewById(R.id.charge_fast_fee_list_rv);
        chargeinfo_slow_fee_rv = (RecyclerView)chargeFeeLayout.findViewById(R.id.charge_slow_fee_list_rv);

        chargeinfo_fast_fee_rv.setLayoutManager(new LinearLayoutManager(this));
        chargeinfo_slow_fee_rv.setLayoutManager(new LinearLayoutManager(this));

        //实景图
        chargeinfo_pic_rv = (RecyclerView)chargePictureLayout.findViewById(R.id.charge_pic_list_rv);
        rl_empt= (RelativeLayout) chargePictureLayout.findViewById(R.id.rl_empt);

        // The picture grid also uses two columns.
        GridLayoutManager gridlayoutManage3 = new GridLayoutManager(this, 2);

        chargeinfo_pic_rv.setLayoutManager(gridlayoutManage3);

        //页签选择
        tab_bar_rg = (RadioGroup)findViewById(R.id.csi_tab_bar_rg);
        // The listener is attached before setChecked, so if that call changes the checked button,
        // onCheckedChanged runs and shows only the device tab.
        tab_bar_rg.setOnCheckedChangeListener(this);

        choosed_rb = (RadioButton)findViewById(R.id.tab_charge_site_detail_rb);
        choosed_rb.setChecked(true);

    }

    /**
     * Needs the intent to carry a bundle named "charge_info_detail"; the site id is read from its
     * "charge_site_id" entry.
     */
    private void initData(){
        chargePositionLogic = new ChargePositionLogic();
        ChargeSiteID = getIntent().getBundleExtra("charge_info_detail").getLong("charge_site_id"); //获取充电站点ID
        initAdapter();  //数据列表初始化
        chargeLogic = new ChargeLogic();
    }

    /**
     * Sends the site detail request and shows a loading dialog, which case 1002 in onSuccess
     * closes.
     */
    private void initChargeDeviceInfo() {
        request(1002);
        dialog = DialogHelp.createLoaDialog(this);
        dialog.show();
    }

    /**
     * Binds each adapter to its field list, so the lists filled later by the transfer methods are
     * the ones shown.
     */
    private void initAdapter(){
        //设备数据
        chargeFastDeviceAdapter = new ChargeSiteDeviceListAdapter(R.layout.item_charge_site_device_list, fastList);
        chargeFastDeviceAdapter.openLoadAnimation(3);
        chargeinfo_fast_device_rv.setAdapter(chargeFastDeviceAdapter);

        chargeSlowDeviceAdapter = new ChargeSiteDeviceListAdapter(R.layout.item_charge_site_device_list, slowList);
        chargeSlowDeviceAdapter.openLoadAnimation(3);
        chargeinfo_slow_device_rv.setAdapter(chargeSlowDeviceAdapter);

        //费用标准
        chargeinfoFastFeeAdapter = new ChargeSiteFeeListAdapter(R.layout.item_charge_site_fee_list, fastFeeList);
        chargeinfoFastFeeAdapter.openLoadAnimation(3);
        chargeinfo_fast_fee_rv.setAdapter(chargeinfoFastFeeAdapter);

        chargeinfoSlowFeeAdapter = new ChargeSiteFeeListAdapter(R.layout.item_charge_site_fee_list, slowFeeList);
        chargeinfoSlowFeeAdapter.openLoadAnimation(3);
        chargeinfo_slow_fee_rv.setAdapter(chargeinfoSlowFeeAdapter);

        //实景图
        mChargePositionPictureAdapter = new ChargePositionPictureAdapter(R.layout.item01, ImageArr);
        mChargePositionPictureAdapter.openLoadAnimation(3);
        chargeinfo_pic_rv.setAdapter(mChargePositionPictureAdapter);

        // A tapped picture opens ImageShowActivity with the full URL list and the tapped index as
        // "page".
        mChargePositionPictureAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                Intent intent=  new Intent(ChargeSetInfoActivity.this, ImageShowActivity.class);
                intent.putExtra("infos",ImageArr);
                intent.putExtra("page",position);
                startActivity(intent);

            }
        });

        //直流设备的选择
        chargeFastDeviceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                intentPosition = position;
                isFastCharge = true;
                request(1005);
            }
        });

        //交流设备的选择
        chargeSlowDeviceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                intentPosition = position;
                isFastCharge = false;
                request(1005);
            }
        });
    }

    //启动蓝牙连接
    private final int INTENT_BLUETOOTH = 1;
    /**
     * Message codes handled by mHandler; the fast and slow codes pick which adapter's data the
     * next screen is built from.
     */
    private final int INTENT_CHARGE_FAST = 2;
    private final int INTENT_CHARGE_SLOW = 3;
    /**
     * Index of the last tapped port, shared by the click listeners, request 1005 and mHandler.
     */
    private int intentPosition;
    private boolean isFastCharge = false;
    /**
     * Set by the 1005 reply: true when the server reports a lock, which sends the user to
     * BluetoothLockControlActivity instead of ChargePileActivity.
     */
    private boolean isBluetooth = false;
    /**
     * Lock id from the 1005 reply; it keeps its last value when a later reply reports no lock.
     */
    private String lockId = "";

    /**
     * Opens the next screen when a message arrives, using intentPosition as it stands when the
     * message is handled.
     */
    Handler mHandler = new Handler(){

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){

                case INTENT_CHARGE_FAST:
                    Log.e(TAG,"positionFast:"+intentPosition);
                    intentChargeFast(intentPosition);
                    break;

                case INTENT_CHARGE_SLOW:
                    Log.e(TAG,"positionSlow:"+intentPosition);
                    intentChargeSlow(intentPosition);
                    break;
            }
        }
    };


    private void intentBluetooth(int intentPosition) {

    }

    /**
     * The port number is the last character of the title; for "C3 - P1" it is "1". The device id
     * is shared by both ports of one device, so the number tells them apart.
     */
    private void intentChargeFast(int position) {

        Intent intent;
        if (isBluetooth) {
            intent = new Intent(ChargeSetInfoActivity.this, BluetoothLockControlActivity.class);
        } else {
            intent = new Intent(ChargeSetInfoActivity.this, ChargePileActivity.class);
        }

        String title = chargeFastDeviceAdapter.getData().get(position).getTitle().toString();
        intent.putExtra("getChargedSiteNum", title.substring(title.length() - 1, title.length()));
        intent.putExtra("getChargedSiteCode", title);
        intent.putExtra("getChargedLockId", lockId);
        intent.putExtra("getChargedSiteName", addressName);
        intent.putExtra("getChargedSiteStatus", chargeFastDeviceAdapter.getData().get(position).getStatus());
        intent.putExtra("getChargedSiteStatusIsOnline", chargeFastDeviceAdapter.getData().get(position).isOnline());
        intent.putExtra("getChargedSiteId", chargeFastDeviceAdapter.getData().get(position).getId());
        startActivity(intent);
    }

    /**
     * Mirrors intentChargeFast, but reads the port from the slow device adapter.
     */
    private void intentChargeSlow(int position) {

        Intent intent;
        if (isBluetooth) {
            intent = new Intent(ChargeSetInfoActivity.this, BluetoothLockControlActivity.class);
        } else {
            intent = new Intent(ChargeSetInfoActivity.this, ChargePileActivity.class);
        }
        String title = chargeSlowDeviceAdapter.getData().get(position).getTitle().toString();
        intent.putExtra("getChargedSiteNum", title.substring(title.length() - 1, title.length()));
        intent.putExtra("getChargedSiteCode", title);
        intent.putExtra("getChargedLockId", lockId);
        intent.putExtra("getChargedSiteName", addressName);
        intent.putExtra("getChargedSiteStatus", chargeSlowDeviceAdapter.getData().get(position).getStatus());
        intent.putExtra("getChargedSiteStatusIsOnline", chargeSlowDeviceAdapter.getData().get(position).isOnline());
        intent.putExtra("getChargedSiteId", chargeSlowDeviceAdapter.getData().get(position).getId());
        startActivity(intent);
    }

    @Override
    public Object doInBackground(int requestCode) throws Exception {

        BaseResponse mBaseResponse = null;

        switch (requestCode) {
            case 1002:

                // The stored user id defaults to 1 when none is saved.
                int UserIdS= TheSharePrefencesManager.get("userid",1);
                if(ChargeSiteID != 0){
                    mBaseResponse = chargeLogic.getChargeDetailInfo(ChargeSiteID + "",UserIdS+"",null);
                }

                LogUtils.e(mBaseResponse);

                break;
            case 1005:
                // The port number sent to OpenBluetoothLock is parsed from the title's last
                // character; for "C3 - P2" it is 2. Titles built in transferDeviceData always end
                // in 1 or 2.
                String title = "";
                String deviceId = null;
                if (isFastCharge) {
                    title = chargeFastDeviceAdapter.getData().get(intentPosition).getTitle().toString();
                    deviceId = chargeFastDeviceAdapter.getData().get(intentPosition).getId();
                } else {
                    title = chargeSlowDeviceAdapter.getData().get(intentPosition).getTitle().toString();
                    deviceId = chargeSlowDeviceAdapter.getData().get(intentPosition).getId();
                }
                // A port without a device id skips the call, so the null reply makes case 1005 in
                // onSuccess do nothing.
                if (deviceId != null) {
                    mBaseResponse = chargeLogic.OpenBluetoothLock(deviceId, 1, Integer.valueOf(title.substring(title.length() - 1, title.length())));
                }
                LogUtils.e(mBaseResponse);
                break;
            case 6003:  //收藏

                // Sends the collectFlag already set by onClick, with the site's title and address
                // taken from the stored 1002 reply.
                int UserId= TheSharePrefencesManager.get("userid",1);
                if(ChargeSiteID != 0){
                    collectionRequestResponse = chargePositionLogic.requestCollection(UserId+"", ChargeSiteID + "",chargeDetailResponse.getResult().getTitle(),chargeDetailResponse.getResult().getAddress(), collectFlag);

                    mBaseResponse = collectionRequestResponse;
                }else{
                    // Shown through runOnUiThread because a Toast must be made on the UI thread;
                    // the null reply then makes onSuccess turn the favourite view back.
                    runOnUiThread(() -> Toast.makeText(this,"请选择指定充电桩",Toast.LENGTH_SHORT).show());
                }
                break;

            default:

                break;
        }

        return mBaseResponse;
    }

    @Override
    public void onSuccess(int requestCode, Object result) {

        switch (requestCode) {
            case 1002:
                // Dismissed before the null check, so the loading dialog closes whether or not
                // site data came back.
                dialog.dismiss();

                chargeDetailResponse = (ChargeDetailResponse)result;
                // With no reply, the lists stay empty and the tabs show nothing.
                if(chargeDetailResponse == null){
                    Toast.makeText(this,"获取充电站信息失败",Toast.LENGTH_SHORT).show();
                    break;
                }
                LogUtils.json(chargeDetailResponse.toString());

                //设备信息
                deviceList = chargeDetailResponse.getResult().getDevicelist();
                //计费标准
                feePoliciesList = chargeDetailResponse.getResult().getFeePolicies();
                //实景图 片
                deviceImages = chargeDetailResponse.getResult().getImages();

                //显示充电站title与地址
                charge_title_tv.setText(chargeDetailResponse.getResult().getTitle());
                charge_address_tv.setText(chargeDetailResponse.getResult().getAddress());

                tv_title.setText( chargeDetailResponse.getResult().getTitle());
                addressName= chargeDetailResponse.getResult().getTitle();
                // A shared value of 0 hides the share label; INVISIBLE keeps its space in the
                // layout.
                if(chargeDetailResponse.getResult().getShared() == 0){
                    tv_share.setVisibility(View.INVISIBLE);
                }
                // The favourite label, icon and collectFlag start from the server's value, so the
                // first tap sends the opposite state.
                if(chargeDetailResponse.getFavoritesSite() == 0){
                    tv_collect.setText("收藏");
                    iv_chouchang.setImageResource(R.mipmap.zhandian_shouchang_no);
                    collectFlag =0; //0 未收藏 1 收藏
                }else{
                    tv_collect.setText("已收藏");
                    iv_chouchang.setImageResource(R.mipmap.zhandian_shouchang);
                    collectFlag =1; //0 未收藏 1 收藏
                }


                initChargeSetInfoData();
                break;

            case 1005:
                // Only a reply with flag 1 leads on; lockFlag 0 means no lock and opens
                // ChargePileActivity, any other value keeps the lock id and opens the lock screen.
                // A null reply or any other flag does nothing.
                BaseResponse mResponse = (BaseResponse) result;
                if (mResponse != null && mResponse.getFlag() == 1) {
                    if (mResponse.getLockFlag() == 0) {
                        isBluetooth = false;
                        if (isFastCharge) {
                            mHandler.sendEmptyMessage(INTENT_CHARGE_FAST);
                        } else {
                            mHandler.sendEmptyMessage(INTENT_CHARGE_SLOW);
                        }
                    } else {
                        isBluetooth = true;
                        lockId = mResponse.getLockId();
                        if (isFastCharge) {
                            mHandler.sendEmptyMessage(INTENT_CHARGE_FAST);
                        } else {
                            mHandler.sendEmptyMessage(INTENT_CHARGE_SLOW);
                        }
                    }
                }
                break;
            case 6003:

                // The favourite state shown is the one set in onClick, unless the reply is missing
                // or not a success, in which case it is turned back.
                CollectionRequestResponse collectionRequestResponse = (CollectionRequestResponse)result;
                if(collectionRequestResponse != null && collectionRequestResponse.getFlag() == 1){
                }else{
                    // For example, tapping an unfavourited site sets collectFlag to 1; if the
                    // request fails it becomes 0 again and the label shows "收藏" once more.
                    collectFlag = collectFlag == 1 ? 0 : 1; //0 未收藏 1 收藏
                    if(collectFlag == 1){
                        tv_collect.setText("已收藏");
                        iv_chouchang.setImageResource(R.mipmap.zhandian_shouchang);
                    }else{
                        tv_collect.setText("收藏");
                        iv_chouchang.setImageResource(R.mipmap.zhandian_shouchang_no);
                    }
                }
                break;

            default:
                break;
        }
    }

    @Override
    public void onFailure(int requestCode, int state, Object result) {
        super.onFailure(requestCode, state, result);
        // A favourite request that failed outright leaves the server unchanged: turn the view back.
        if (requestCode == 6003) {
            onSuccess(requestCode, null);
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, @IdRes int checkedId) {

        switch (checkedId) {
            case R.id.tab_charge_site_detail_rb: //充电站点
                chargeFeeLayout.setVisibility(View.GONE);
                chargePictureLayout.setVisibility(View.GONE);
                chargeSiteDeviceLayout.setVisibility(View.VISIBLE);

                break;
            case R.id.tab_fee_standard_rb: //收费标准
                chargeFeeLayout.setVisibility(View.VISIBLE);
                chargePictureLayout.setVisibility(View.GONE);
                chargeSiteDeviceLayout.setVisibility(View.GONE);

                break;
            case R.id.tab_picture_rb: //实景图
                chargeFeeLayout.setVisibility(View.GONE);
                chargePictureLayout.setVisibility(View.VISIBLE);
                chargeSiteDeviceLayout.setVisibility(View.GONE);
                break;
        }
    }

    //充电站点详细信息相关数据初始化
    private void initChargeSetInfoData() {

        try {
            transferDeviceData(); //设备信息转换
            transferFeeData();    //计费信息转换
            imgData();            //图片



            //设置充电桩设备数据
            chargeFastDeviceAdapter.setNewData(fastList);
            chargeSlowDeviceAdapter.setNewData(slowList);

            //设置充电费用数据
            chargeinfoFastFeeAdapter.setNewData(fastFeeList);
            chargeinfoSlowFeeAdapter.setNewData(slowFeeList);

            //设置充电桩实景图数据

            mChargePositionPictureAdapter.setNewData(ImageArr);
            // With no pictures, the empty placeholder replaces the grid.
            if(ImageArr.size()<1){
                rl_empt.setVisibility(View.VISIBLE);
                chargeinfo_pic_rv.setVisibility(View.GONE);
            }else {
                rl_empt.setVisibility(View.GONE);
                chargeinfo_pic_rv.setVisibility(View.VISIBLE);
            }
        }catch (Exception e){
            e.printStackTrace();
        }


    }

    //将设备数据进行分割, 进而对应到直流或交流相应的列表中
    private void transferDeviceData() {

        for (int n = 0; n < deviceList.size(); n++) {

            String charge_type = deviceList.get(n).getType();

            //设备 1
            Port1StatusBean port1Status = deviceList.get(n).getDetailedStatus().get_$1();
            if (port1Status != null) {
                ChargePortBean chargePortBean_1 = new ChargePortBean();

                chargePortBean_1.setTitle(deviceList.get(n).getTitle() + " - " + "P1");
                chargePortBean_1.setBatteryCharged(port1Status.getBatteryCharged());
                chargePortBean_1.setHasParkingLock(port1Status.isHasParkingLock());
                chargePortBean_1.setStatus(port1Status.getStatus());
                chargePortBean_1.setTime(port1Status.getTime());
                chargePortBean_1.setId(deviceList.get(n).getId());
                chargePortBean_1.setOnline(deviceList.get(n).isOnline());

                if (charge_type.equals("fastCharger")) {
                    fastList.add(chargePortBean_1);
                } else if (charge_type.equals("slowCharger")) {
                    slowList.add(chargePortBean_1);
                }
            }

            //设备 2
            Port2StatusBean port2Status = deviceList.get(n).getDetailedStatus().get_$2();
            if (port2Status != null) {
                ChargePortBean chargePortBean_2 = new ChargePortBean();

                chargePortBean_2.setTitle(deviceList.get(n).getTitle() + " - " + "P2");
                chargePortBean_2.setBatteryCharged(port2Status.getBatteryCharged());
                chargePortBean_2.setHasParkingLock(port2Status.isHasParkingLock());
                chargePortBean_2.setStatus(port2Status.getStatus());
                chargePortBean_2.setTime(port2Status.getTime());
                chargePortBean_2.setId(deviceList.get(n).getId());
                chargePortBean_2.setOnline(deviceList.get(n).isOnline());

                if (charge_type.equals("fastCharger")) {
                    fastList.add(chargePortBean_2);
                } else if (charge_type.equals("slowCharger")) {
                    slowList.add(chargePortBean_2);
                }
            }

        }
    }

    //将计费数据进行分割, 进而对应到直流或交流相应的列表中
    private void transferFeeData() {

        for (int n = 0; n < feePoliciesList.size(); n++) {

            FeePoliciesBean feePoliciesBean  = feePoliciesList.get(n);
            List<TimedPriceBean> time_price_list = feePoliciesBean.getTimedPrice();

            if (feePoliciesBean.isDefaultX() && feePoliciesBean.getForDeviceType().equals("fastCharger")) { //是默认收费标准 并且 为直流设备

                for (int i=0;i<time_price_list.size();i++) {
                    fastFeeList.add(time_price_list.get(i));
                }
            } else if (feePoliciesBean.isDefaultX() && feePoliciesBean.getForDeviceType().equals("slowCharger")) { //是默认收费标准 并且 为交流设备

                for (int i=0;i<time_price_list.size();i++) {
                    slowFeeList.add(time_price_list.get(i));

                }
            }

        }
    }

    //实景图
    private void imgData() {

        if(deviceImages != null && deviceImages.size() > 0){

            for (int n = 0; n < deviceImages.size(); n++) {
                ImageArr.add(deviceImages.get(n));
            }
        }
    }

    //地图点击导航
    INaviInfoCallback naviInfoCallback = new INaviInfoCallback() {

        @Override
        public void onInitNaviFailure() {
        }
        @Override
        public void onGetNavigationText(String s) {

        }

        @Override
        public void onLocationChange(AMapNaviLocation aMapNaviLocation) {

        }

        @Override
        public void onArriveDestination(boolean b) {

        }

        @Override
        public void onStartNavi(int i) {

        }

        @Override
        public void onCalculateRouteSuccess(int[] ints) {

        }

        @Override
        public void onCalculateRouteFailure(int i) {

        }

        @Override
        public void onStopSpeaking() {

        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_click_daohang: //导航

                if(HomeMapFragment.pos_now == null){
                    // Latitude and longitude are converted with Double.valueOf, and the point is
                    // given an empty id.
                    Poi end = new Poi(chargeDetailResponse.getResult().getAddress(), new LatLng(Double.valueOf(chargeDetailResponse.getResult().getLat()),Double.valueOf(chargeDetailResponse.getResult().getLng())),"");
                    AmapNaviPage.getInstance().showRouteActivity(this, new AmapNaviParams(null,null, end, AmapNaviType.DRIVER), naviInfoCallback);
                }else{

                    Intent intent =new Intent(this, GPSNaviActivity.class);
                    intent.putExtra("START_LAT",HomeMapFragment.pos_now.latitude);
                    intent.putExtra("START_LONG",HomeMapFragment.pos_now.longitude);

                    intent.putExtra("END_LAT",Double.valueOf(chargeDetailResponse.getResult().getLat()));
                    intent.putExtra("END_LONG",Double.valueOf(chargeDetailResponse.getResult().getLng()));
                    startActivity(intent);


                }
                break;
            case R.id.rl_click_shouchang: //收藏
                // The label, icon and collectFlag change at once, before request 6003; onSuccess
                // and onFailure turn them back if the server does not confirm.
                if(collectFlag == 1){
                    tv_collect.setText("收藏");
                    iv_chouchang.setImageResource(R.mipmap.zhandian_shouchang_no);
                    collectFlag = 0; //0 未收藏 1 收藏
                    request(6003);
                }else{
                    tv_collect.setText("已收藏");
                    iv_chouchang.setImageResource(R.mipmap.zhandian_shouchang);
                    collectFlag = 1; //0 未收藏 1 收藏
                    request(6003);
                }
                break;
        }
    }
}
