/*
 * Hosts the main screen: a bottom radio-button tab bar swaps four lazily created fragments in one
 * container by hiding all of them and then adding or showing the checked one. On creation it reads
 * the requested start tab, builds the views, issues a version-check request (9001) and a
 * popup-config request (9009), and starts continuous location updates when the first-open
 * preference is true. Request codes pass through doInBackground, which calls PrivateInfoLogic, and
 * then onSuccess, which may show an update dialog, pick promotional popups, or chain request 9008
 * for a schedule list. Each resume republishes the stored user id to static fields and sends the
 * MLY broadcast, and onDestroy stops the location client if it was started.
 */
package com.pelmerix.primeunioncharge.ui.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationClientOption.AMapLocationMode;
import com.amap.api.location.AMapLocationClientOption.AMapLocationProtocol;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.model.LatLng;
import com.pelmerix.primeunioncharge.R;
import com.pelmerix.primeunioncharge.base.BaseActivity;
import com.pelmerix.primeunioncharge.base.store.TheSharePrefencesManager;
import com.pelmerix.primeunioncharge.http.okhttp.TheHTTPConfig;
import com.pelmerix.primeunioncharge.logic.PrivateInfoLogic;
import com.pelmerix.primeunioncharge.model.DialogOpenBean;
import com.pelmerix.primeunioncharge.model.DialogOpenBean.DialogOpen;
import com.pelmerix.primeunioncharge.model.VersionInfoBean;
import com.pelmerix.primeunioncharge.model.WorldCapCompetitionBean;
import com.pelmerix.primeunioncharge.model.WorldCapCompetitionBean.result.scheduleListBean;
import com.pelmerix.primeunioncharge.model.base.BaseResponse;
import com.pelmerix.primeunioncharge.ui.adapter.WorldCapCompetitionAdapter;
import com.pelmerix.primeunioncharge.ui.fragment.HomeMapFragment;
import com.pelmerix.primeunioncharge.ui.fragment.HomeMineFragment;
import com.pelmerix.primeunioncharge.ui.fragment.HomeMuneFragment;
import com.pelmerix.primeunioncharge.ui.fragment.HomeServerFragment;
import com.pelmerix.primeunioncharge.ui.fragment.HomeWebFragment;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.umeng.socialize.UMShareAPI;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Des  主界面Activity
 * 第一次打开APP时  会请求定位
 **/
public class HomeActivity extends BaseActivity implements
        RadioGroup.OnCheckedChangeListener {

    /**
     * Backs all three request codes handled in doInBackground.
     */
    private PrivateInfoLogic mPrivateInfoLogic;
    /** 当前选中的状态栏 */
    private RadioButton choosed_rb;
    /** 底栏 */
    private RadioGroup tab_bar_rb;
    /** 地图内容 */
    private HomeMapFragment tabHomeMapFragment;
    /** 我的内容 */
    private HomeMineFragment tabHomeMineFragment;
    /** 地图页签内容 */
    private HomeMuneFragment tabHomeMuneFragment;
    /** 发现内容 */
    private HomeWebFragment tabHomeWebFragment;
    private HomeWebFragment tabHomeServerWebFragment;
    /** 服务页签内容 */
    private HomeServerFragment homeServerFragment;

    /**
     * Assigned in initView before the map tab is checked, since checking it can run
     * onCheckedChanged, which begins a transaction on this manager.
     */
    private FragmentManager fragmentManager;
    /** 当前版本名 */
    private String versionCode;
    /** 获取UserID */
    private int UserId;
    /** 世界杯赛程适配器 */
    private WorldCapCompetitionAdapter adapter;
    /** 世界杯赛程标题 */
    private String worldCupTitle;
    /** 世界杯赛程奖品信息 */
    private String worldCupMoney;
    /** 获取UserID */
    public static int uuserid;
    /** 服务页签按钮 */
    private RadioButton tab_server_rb;
    /** IWXAPI 是第三方app和微信通信的openapi接口 */
    private IWXAPI api;

    /** 声明AMapLocationClient类对象 */
    private AMapLocationClient locationClient = null;
    /** 声明mLocationOption对象 */
    private AMapLocationClientOption locationOption = null;
    /**
     * Static, so the last successful fix outlives this instance and can be read without a
     * reference to it; nothing here writes it when IS_FIRSTOPENMAP is stored as false.
     */
    public static LatLng pos_now = null;
    /** 世界杯赛程列表 */
    private List<scheduleListBean> worldCUPlist = new ArrayList<WorldCapCompetitionBean.result.scheduleListBean>();
    /** 是否开启弹框列表 */
    private List<DialogOpen> dialogOpen = new ArrayList<DialogOpenBean.DialogOpen>();
    /** Fragment索引配置 */
    private int fragmentPage;
    /** Calendar 时间 */
    int day, hour;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setShowTitle(false);
        super.onCreate(savedInstanceState);
        // 获取主页面fragment跳转页码
        fragmentPage = getIntent().getIntExtra("fragment", 0);
        // Must exist before initData, whose requests are served by doInBackground through this
        // object.
        mPrivateInfoLogic = new PrivateInfoLogic();// 逻辑层
        // initView comes first: it sets the content view and selects the map tab, which adds the
        // first fragment.
        initView();
        initData();
        // Defaults to true when the key has never been stored, so a fresh install starts location;
        // this class only reads the key and never writes it.
        Boolean is_firstOpenMap = TheSharePrefencesManager.get("IS_FIRSTOPENMAP", true);
        if (is_firstOpenMap) {
            // 启动定位，给静态变量 pos_now 赋值
            initLocation();
        }
    }

    /** 初始化定位 */
    private void initLocation(){
        // 初始化定位
        locationClient = new AMapLocationClient(mContext);
        // 初始化AMapLocationClientOption对象
        locationOption = getDefaultOption();
        // 设置定位参数
        locationClient.setLocationOption(locationOption);
        // 设置定位监听
        locationClient.setLocationListener(locationListener);
        // Starts continuous updates every 2000 ms (see getDefaultOption); they keep arriving at
        // locationListener until onDestroy stops the client.
        startLocation();

    }

    /** 默认的定位参数 */
    private AMapLocationClientOption getDefaultOption() {
        // A new option object per call; setLocationProtocol below is static, so it affects every
        // client in the process, not only this option.
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        // 可选，设置定位模式，可选的模式有高精度、仅设备、仅网络。默认为高精度模式
        mOption.setLocationMode(AMapLocationMode.Hight_Accuracy);
        // 可选，设置是否gps优先，只在高精度模式下有效。默认关闭
        mOption.setGpsFirst(true);
        // 可选，设置网络请求超时时间。默认为30秒。在仅设备模式下无效
        mOption.setHttpTimeOut(30000);
        // 可选，设置定位间隔。默认为2秒
        mOption.setInterval(2000);
        // 可选，设置是否返回逆地理地址信息。默认是true
        mOption.setNeedAddress(true);
        /* 可选，设置是否单次定位。默认是false \ 可选，是否等待wifi刷新，默认为false。 \ 如果设置为true,会自动变为单次定位，持续定位时不要使用*/
        mOption.setOnceLocation(false);
        // With OnceLocation false and this false, the client keeps locating at the set interval
        // instead of stopping after one fix.
        mOption.setOnceLocationLatest(false);
        // 可选，设置网络请求的协议
        AMapLocationClientOption.setLocationProtocol(AMapLocationProtocol.HTTP);
        // 可选，设置是否使用传感器
        mOption.setSensorEnable(false);
        // 可选，设置是否开启wifi扫描。默认为true，如果设置为false会同时停止主动刷新，停止以后完全依赖于系统刷新
        mOption.setWifiScan(true);
        // 可选，设置是否使用缓存定位，默认为true
        mOption.setLocationCacheEnable(true);
        return mOption;
    }

    /**
     * Only a result with error code 0 updates pos_now and HomeMapFragment.pos_now. Failures
     * leave the previous position in place, which is null until the first fix. A null result only
     * shows a toast.
     */
    AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            if (aMapLocation != null) {

                // The buffer gathers a readable summary of the fix or of the error; only the
                // coordinates are stored outside this method.
                StringBuffer sb = new StringBuffer();
                // errCode等于0代表定位成功，其他的为定位失败，具体的可以参照官网定位错误码说明
                if (aMapLocation.getErrorCode() == 0) {
                    sb.append("定位成功" + "\n");
                    sb.append("定位类型: " + aMapLocation.getLocationType() + "\n");
                    sb.append("经    度    : " + aMapLocation.getLongitude() + "\n");
                    sb.append("纬    度    : " + aMapLocation.getLatitude() + "\n");
                    sb.append("精    度    : " + aMapLocation.getAccuracy() + "米" + "\n");
                    sb.append("提供者    : " + aMapLocation.getProvider() + "\n");

                    sb.append("速    度    : " + aMapLocation.getSpeed() + "米/秒" + "\n");
                    sb.append("角    度    : " + aMapLocation.getBearing() + "\n");
                    // 获取当前提供定位服务的卫星个数
                    sb.append("星    数    : " + aMapLocation.getSatellites() + "\n");
                    sb.append("国    家    : " + aMapLocation.getCountry() + "\n");
                    sb.append("省            : " + aMapLocation.getProvince() + "\n");
                    sb.append("市            : " + aMapLocation.getCity() + "\n");
                    sb.append("城市编码 : " + aMapLocation.getCityCode() + "\n");
                    sb.append("区            : " + aMapLocation.getDistrict() + "\n");
                    sb.append("区域 码   : " + aMapLocation.getAdCode() + "\n");
                    sb.append("地    址    : " + aMapLocation.getAddress() + "\n");
                    sb.append("兴趣点    : " + aMapLocation.getPoiName() + "\n");
                    // Latitude first, then longitude, as LatLng's constructor expects; both static
                    // copies are set so HomeMapFragment sees the same fix.
                    pos_now = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                    HomeMapFragment.pos_now = pos_now;
                } else {
                    // 定位失败
                    sb.append("定位失败" + "\n");
                    sb.append("错误码:" + aMapLocation.getErrorCode() + "\n");
                    sb.append("错误信息:" + aMapLocation.getErrorInfo() + "\n");
                    sb.append("错误描述:" + aMapLocation.getLocationDetail() + "\n");
                }
                // 解析定位结果
                sb.toString();
            } else {
                // Shown on each null callback, so with a 2000 ms interval it can repeat every two
                // seconds.
                Toast.makeText(mContext, "定位失败", Toast.LENGTH_SHORT).show();
            }
        }
    };

    private void startLocation() {
        // Called only after initLocation has created and configured locationClient; an earlier
        // call would hit a null client.
        locationClient.startLocation();
    }

    private void initView() {
        // Sets the layout before any findViewById below, which would otherwise find nothing.
        setContentView(R.layout.activity_home_main);
        fragmentManager = getSupportFragmentManager();
        tab_bar_rb = (RadioGroup) findViewById(R.id.tab_bar_rg);
        // The listener is attached before the map button is checked, so the initial selection goes
        // through onCheckedChanged and adds HomeMuneFragment to the container.
        tab_bar_rb.setOnCheckedChangeListener(this);
        choosed_rb = (RadioButton) findViewById(R.id.tab_map_rb);
        choosed_rb.setChecked(true);
        tab_server_rb = (RadioButton) findViewById(R.id.tab_server_rb);
        setHeadVisibility(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reread on every resume so a login or logout done in another screen is picked up; 1 is
        // the fallback when no id is stored.
        UserId = TheSharePrefencesManager.get("userid", 1);
        // This activity overwrites both static copies on every resume with the id it just read.
        uuserid = UserId;
        RegularWebActivity.lastUserId = UserId;
        // 发送 MLY 广播
        Intent mInt = new Intent();
        mInt.setAction("MLY");
        // Sent on every resume, not only the first, so receivers for the MLY action hear each
        // return to this screen.
        sendBroadcast(mInt);
        // Value 2 from the launching intent's fragment extra selects the service tab once, which
        // swaps fragments through onCheckedChanged; resetting to 0 keeps later resumes from
        // forcing it again. Any other value, including the default 0, leaves the tab that initView
        // picked.
        if (fragmentPage == 2) {
            tab_server_rb.setChecked(true);
            fragmentPage = 0;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Null when location was never started because IS_FIRSTOPENMAP was false, and after this
        // block has already run.
        if (locationClient != null) {
            // Stopped before onDestroy releases the client, then the reference is dropped.
            locationClient.stopLocation();
            locationClient.onDestroy();
            locationClient = null;
        }
        super.onDestroy();
    }

    private void initData() {
        PackageManager packageManager = getPackageManager();
        try {
            // This holds versionName, and onSuccess compares it to the server's version segment
            // by segment, numeric segments by value. A greater server version counts as newer.
            versionCode = packageManager.getPackageInfo(getPackageName(), 0).versionName;
        }
        catch (NameNotFoundException e) {
            e.printStackTrace();
        }
        // Version check; its result arrives in onSuccess under 9001.
        request(9001);
        Calendar c = Calendar.getInstance();
        // Day of month and hour are captured once, at creation; isOpenDialog uses these values, so
        // a long-lived activity keeps the creation-time day and hour.
        day = c.get(Calendar.DATE);
        hour = c.get(Calendar.HOUR_OF_DAY);
        // Popup configuration; onSuccess hands its list to isOpenDialog, which may in turn issue
        // 9008.
        request(9009);
    }

    @Override
    public Object doInBackground(int requestCode) throws Exception {
        // Stays null for any unhandled code, and onSuccess ignores a null result for all three
        // handled codes.
        BaseResponse result = null;
        switch (requestCode) {
            case 9001:
                result = mPrivateInfoLogic.getVersionInfo();
                break;
            case 9008:
                // Reads the UserId field, which onResume refreshes from preferences.
                WorldCapCompetitionBean mWorldCapCompetitionBean = mPrivateInfoLogic.getWroldCapInfo(UserId);
                result = mWorldCapCompetitionBean;
                break;
            case 9009:
                // 是否开启弹框
                DialogOpenBean mDialogOpenBean = mPrivateInfoLogic.getDialogIsOpen();
                result = mDialogOpenBean;
                break;
            default:
                break;
        }
        return result;
    }

    @Override
    public void onSuccess(int requestCode, Object result) {
        switch (requestCode) {
            case 9001:
                // Casting before the null test is harmless: a null reference casts to null.
                VersionInfoBean mVersionInfoBean = (VersionInfoBean) result;
                if (result != null) {
                    // Flag 1 marks a successful reply; any other flag shows the server's message
                    // as a toast instead.
                    if (mVersionInfoBean.getFlag() == 1) {
                        // 新版本 >  旧版本
                        if (compareVersion(mVersionInfoBean.getResult().getAppVersion(), versionCode) > 0) {
                            String diaText = mVersionInfoBean.getResult().getAppVersionDescribe();
                            // Update flag 1 makes the dialog mandatory: showNormalDialog hides its
                            // cancel button.
                            int update = mVersionInfoBean.getResult().getAppUpdateFlag();
                            showNormalDialog(diaText, update);
                        }
                    }
                    else {
                        Toast.makeText(mContext, mVersionInfoBean.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case 9008:
                // 世界杯赛程
                WorldCapCompetitionBean mWorldCapCompetitionBean = (WorldCapCompetitionBean) result;
                if (mWorldCapCompetitionBean == null) {
                    break;
                }
                // The list field is replaced by the server's list, and a null list shows nothing.
                worldCUPlist=mWorldCapCompetitionBean.getResult().getScheduleList();
                if (worldCUPlist != null) {
                    // Title and prize text are kept in fields because showWorlCupDialog reads them
                    // from there, not from its argument.
                    worldCupTitle = mWorldCapCompetitionBean.getResult().getTitle();
                    worldCupMoney = mWorldCapCompetitionBean.getResult().getPrizeMsg();
                    showWorlCupDialog(worldCUPlist);
                }
                break;
            case 9009:
                DialogOpenBean mDialogOpenBean = (DialogOpenBean) result;
                if (mDialogOpenBean == null) {
                    break;
                }
                // The field is replaced by the reply's list; a null list skips isOpenDialog
                // entirely.
                dialogOpen = mDialogOpenBean.getResult();
                if (dialogOpen != null) {
                    isOpenDialog();
                }
                break;
            default:
                break;
        }
    }
    /**
     * Returns negative, zero or positive as a is older than, equal to or newer than b; only the
     * sign matters. Segments are split on dots, and a missing segment counts as "0". Example:
     * "1.10" vs "1.9.0": the first segments are equal; "10" and "9" are both numeric with lengths
     * 2 and 1, so it returns 1 and a is newer. "1.0" vs "1" gives 0.
     */
    private static int compareVersion(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            // The lookahead needs a digit after the zeros, so "007" becomes "7" but "000" becomes
            // "0", never empty.
            String p = i < x.length ? x[i].replaceFirst("^0+(?=\\d)", "") : "0";
            String q = i < y.length ? y[i].replaceFirst("^0+(?=\\d)", "") : "0";
            // Numbers of different length compare by length; equal-length digit strings order
            // correctly as text, e.g. "12" before "19". If either segment has a non-digit, such as
            // "2b", both fall back to plain string order.
            int c = p.matches("\\d+") && q.matches("\\d+") && p.length() != q.length()
                    ? p.length() - q.length() : p.compareTo(q);
            if (c != 0) {
                return c;
            }
        }
        return 0;
    }

    /**
     * Decides popups from the FIFA_WORLD_CUP_ACT and NCFP2P_SERVICE entries of the 9009 list; an
     * absent key skips its part.
     */
    private void isOpenDialog() {
        // -1 serves as the not-found marker for both keys. If a key appears more than once, the
        // index of its last occurrence wins.
        int getOpen = -1, getwx = -1;
        for (int i = 0; dialogOpen.size() > i; i++) {
            String paramKey = dialogOpen.get(i).getParamKey();
            if (paramKey.equals("FIFA_WORLD_CUP_ACT")) {
                getOpen = i;
            }
            if (paramKey.equals("NCFP2P_SERVICE")) {
                getwx = i;
            }
        }
        if (getOpen != -1) {
            // Value 1 shows the promotional popup directly, and value 2 instead fetches the
            // schedule (9008), whose reply shows the list popup. Both broadcast the Onpen action
            // and store their mode in WORDLDCUPISOPEN. Any other value stores 3 and broadcasts
            // nothing.
            if (dialogOpen.get(getOpen).getParamVal().equals("1")) {
                // Shown only from 10:00 on (hour > 9), and the day is saved before showing so a
                // later run with the same day of month skips it. Example: at 09:30 nothing is
                // shown; at 10:05 on the 14th with 13 stored, it shows and stores 14.
                if (hour > 9 && TheSharePrefencesManager.get("TIMERWORLDCUPDIALOG", 1) != day) {
                    TheSharePrefencesManager.put("TIMERWORLDCUPDIALOG", day);
                    showWordlCupInDDialog();
                }
                // Broadcast whenever the mode is 1, even when the daily gate skipped the popup.
                Intent mInt = new Intent("Onpen");
                sendBroadcast(mInt);
                TheSharePrefencesManager.put("WORDLDCUPISOPEN", 1);
            } else if (dialogOpen.get(getOpen).getParamVal().equals("2")) {
                // Same from-10:00, once-per-day gate as value 1; the day is stored when the
                // request is sent, before any reply arrives.
                if (hour > 9 && TheSharePrefencesManager.get("TIMERWORLDCUPDIALOG", 1) != day) {
                    TheSharePrefencesManager.put("TIMERWORLDCUPDIALOG", day);
                    request(9008);
                }
                Intent mInt = new Intent("Onpen");
                sendBroadcast(mInt);
                TheSharePrefencesManager.put("WORDLDCUPISOPEN", 2);
            } else {
                TheSharePrefencesManager.put("WORDLDCUPISOPEN", 3);
            }
        }
        // Checked independently of the world-cup entry, so both popups can open in one pass, and
        // this one has no daily limit.
        if (getwx != -1) {
            if (dialogOpen.get(getwx).getParamVal().equals("1")) {
                showWangXinDialog();
            }
        }
    }
    private void openStorePage() {
        // When the store app is installed, its own details screen opens; otherwise the store's web
        // page opens in whatever handles a view intent for that address.
        if (isAvilible(this, "com.tencent.android.qqdownloader")) {
            // Passes the application context, which is why launchAppDetail adds
            // FLAG_ACTIVITY_NEW_TASK.
            launchAppDetail(getApplicationContext(), "com.pelmerix.primeunioncharge",
                    "com.tencent.android.qqdownloader");
        }
        else {
            Uri uri = Uri.parse("http://a.app.qq.com/o/simple.jsp?pkgname=com.pelmerix.primeunioncharge"); // 应用在应用宝的地址
            Intent it = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(it);
        }
    }
    /**
     * 启动到app详情界面
     * 
     * @param appPkg
     *            App的包名
     * @param marketPkg
     *            应用商店包名 ,如果为""则由系统弹出应用商店列表供用户选择,否则调转到目标市场的应用详情界面，某些应用商店可能会失败
     */
    public static void launchAppDetail(Context context, String appPkg, String marketPkg) {
        try {
            // An empty app package gives nothing to open, so the method returns quietly.
            if (TextUtils.isEmpty(appPkg))
                return;

            Uri uri = Uri.parse("market://details?id=" + appPkg);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            // An empty store package leaves the intent unbound, so the system lets the user pick
            // among apps that handle market links.
            if (!TextUtils.isEmpty(marketPkg))
                intent.setPackage(marketPkg);

            // Needed because callers may pass a non-Activity context, from which starting an
            // activity outside a new task throws.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);

        } catch (Exception e) {
            // Any failure, such as no app handling the link, is only printed, and the caller gets
            // no signal.
            e.printStackTrace();
        }
    }
    /**
     * 通过包名判断是否有应用
     * 
     * @param context
     * @param packageName
     *            包名
     * @return
     */
    public static boolean isAvilible(Context context, String packageName) {
        // 获取packagemanager
        final PackageManager packageManager = context.getPackageManager();
        // 获取所有已安装程序的包信息
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
        // 用于存储所有已安装程序的包名
        List<String> pName = new ArrayList<String>();
        // 从pinfo中将包名字逐一取出，压入pName list中
        if (pinfo != null) {
            // Copies every installed package name, then a single contains test decides; a null
            // package list yields false.
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                pName.add(pn);
            }
        }
        // 判断pName中是否有目标程序的包名，有TRUE，没有FALSE
        return pName.contains(packageName);
    }
    private void showNormalDialog(String stringText, final int updateType) {
        // Not cancelable, so back presses and outside touches cannot close it. Both buttons get
        // null listeners here and real ones after show(), because getButton returns the buttons
        // only once the dialog is shown; a listener set on the button view also stops the dialog's
        // automatic dismiss.
        final AlertDialog dialog = new AlertDialog.Builder(mContext).setCancelable(false).setTitle("发现新版本")
                .setMessage("" + stringText).setPositiveButton("更新", null)
                .setNegativeButton("取消", null)
                .create();
        dialog.show();
        if (updateType == 1) {
            // Update type 1 removes the cancel button, which leaves no way to close the dialog
            // other than leaving the app.
            dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setVisibility(View.GONE);
        }
        else {
            dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        }
        // The positive button opens the store but leaves the dialog showing, so the prompt is
        // still there on return to the app.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                openStorePage();
            }
        });
    }

    /**
     * 主页页面切换
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Every switch starts with all fragments hidden, then adds or shows only the checked tab's
        // fragment; an unknown id leaves the container blank.
        FragmentTransaction fTransaction = fragmentManager.beginTransaction();
        hideAllFragment(fTransaction);
        switch (checkedId) {
            case R.id.tab_map_rb:
                // Each fragment is created and added once, then only shown and hidden, so its view
                // and state persist across tab switches.
                if (tabHomeMuneFragment == null) {
                    tabHomeMuneFragment = new HomeMuneFragment();
                    // 第一个参数是容器ID
                    fTransaction.add(R.id.content_ly, tabHomeMuneFragment);
                }
                else {
                    fTransaction.show(tabHomeMuneFragment);
                }
                break;
            case R.id.tab_server_rb:
                if (homeServerFragment == null) {
                    homeServerFragment = new HomeServerFragment();
                    fTransaction.add(R.id.content_ly, homeServerFragment);
                }
                else {
                    fTransaction.show(homeServerFragment);
                }
                break;
            case R.id.tab_find_rb:
                // 发现
                if (tabHomeWebFragment == null) {
                    tabHomeWebFragment = new HomeWebFragment();
                    fTransaction.add(R.id.content_ly, tabHomeWebFragment);
                }
                else {
                    fTransaction.show(tabHomeWebFragment);
                }
                break;
            case R.id.tab_mine_rb:
                if (tabHomeMineFragment == null) {
                    tabHomeMineFragment = new HomeMineFragment();
                    fTransaction.add(R.id.content_ly, tabHomeMineFragment);
                }
                else {
                    fTransaction.show(tabHomeMineFragment);
                }
                break;
            default:
                break;
        }
        // commit schedules the transaction, and the fragment changes apply on a later main-thread
        // pass, not before this method returns.
        fTransaction.commit();
    }

    /** 隐藏所有Fragment */
    private void hideAllFragment(FragmentTransaction fragmentTransaction) {
        // Null checks skip tabs never opened; the hides run in the same transaction as the show,
        // so all of them take effect together.
        if (tabHomeMapFragment != null) {
            fragmentTransaction.hide(tabHomeMapFragment);
        }
        if (tabHomeMineFragment != null) {
            fragmentTransaction.hide(tabHomeMineFragment);
        }
        if (tabHomeMuneFragment != null) {
            fragmentTransaction.hide(tabHomeMuneFragment);
        }
        if (tabHomeWebFragment != null) {
            fragmentTransaction.hide(tabHomeWebFragment);
        }
        if (homeServerFragment != null) {
            fragmentTransaction.hide(homeServerFragment);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded so the sharing library can finish flows it started from this
        // activity.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Time of the last back press that showed the exit hint; 0 means none yet, so the first press
     * always counts as the first of a pair.
     */
    private long exitTime = 0;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Both branches return true, so a back press never reaches the default handling that would
        // close the activity on one press.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getAction() == KeyEvent.ACTION_DOWN) {
            // 判断2次点击事件时间
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();
                exitTime = System.currentTimeMillis();
            }
            else {
                this.finish();
                // Ends the whole process after finishing, not just this activity.
                System.exit(0);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /** 世界杯赛程弹框 */
    private void showWorlCupDialog(final List<scheduleListBean> list) {
        // Builds a new adapter on each call and stores it in the shared adapter field.
        adapter = new WorldCapCompetitionAdapter(this, list);
        final Dialog dialog = new Dialog(mContext, R.style.dialogNoBg);
        LayoutInflater mViewInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View dialogView = mViewInflater.inflate(R.layout.dialog_worldcap_list, null);
        // Wrap-content parameters size the dialog to the inflated layout.
        RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.WRAP_CONTENT,
                RadioGroup.LayoutParams.WRAP_CONTENT);
        dialog.addContentView(dialogView, params);
        // The views are looked up on dialogView itself, so they can be bound after show().
        dialog.show();
        ListView lv_competition = (ListView) dialogView.findViewById(R.id.lv_competition);
        ImageView iv_commit = (ImageView) dialogView.findViewById(R.id.iv_commit);
        ImageView iv_close = (ImageView) dialogView.findViewById(R.id.iv_close);
        TextView tv_top = (TextView) dialogView.findViewById(R.id.tv_top);
        TextView tv_money = (TextView) dialogView.findViewById(R.id.tv_money);
        lv_competition.setAdapter(adapter);
        // Title and prize come from the fields that the 9008 branch of onSuccess fills just before
        // this call.
        tv_top.setText(worldCupTitle);
        tv_money.setText(worldCupMoney);
        // A plain Dialog is cancelable by default, so back closes it just as the close icon does.
        iv_close.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        iv_commit.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // The web screen receives its target in the web_url extra, built from
                // TheHTTPConfig.HOME_URL plus the activity path.
                Intent intent = new Intent(mContext, RegularWordCapWebActivity.class);
                intent.putExtra("web_url", TheHTTPConfig.HOME_URL + "/activity/worldcup/index");
                startActivity(intent);
            }
        });
    }

    /** 网信弹框 */
    private void showWangXinDialog() {
        // Built like the schedule popup but without a list or text, and its confirm button opens a
        // different path from the world-cup popups.
        final Dialog dialog = new Dialog(mContext, R.style.dialogNoBg);
        LayoutInflater mViewInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View dialogView = mViewInflater.inflate(R.layout.dialog_wangxin, null);
        RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.WRAP_CONTENT,
                RadioGroup.LayoutParams.WRAP_CONTENT);
        dialog.addContentView(dialogView, params);
        dialog.show();
        ImageView iv_commit = (ImageView) dialogView.findViewById(R.id.iv_commit);
        ImageView iv_close = (ImageView) dialogView.findViewById(R.id.iv_close);
        iv_close.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        iv_commit.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                Intent intent = new Intent(mContext, RegularWordCapWebActivity.class);
                intent.putExtra("web_url", TheHTTPConfig.HOME_URL + "/activity/ncfp2p/index");
                startActivity(intent);
            }
        });
    }

    /** 世界杯弹框 */
    private void showWordlCupInDDialog() {
        // Opens the same world-cup page as the schedule popup's confirm button.
        final Dialog dialog = new Dialog(mContext, R.style.dialogNoBg);
        LayoutInflater mViewInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View dialogView = mViewInflater.inflate(R.layout.dialog_worldcap, null);
        RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.WRAP_CONTENT,
                RadioGroup.LayoutParams.WRAP_CONTENT);
        dialog.addContentView(dialogView, params);
        dialog.show();
        ImageView iv_commit = (ImageView) dialogView.findViewById(R.id.iv_commit);
        ImageView iv_close = (ImageView) dialogView.findViewById(R.id.iv_close);
        iv_close.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        iv_commit.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                Intent intent = new Intent(mContext, RegularWordCapWebActivity.class);
                intent.putExtra("web_url", TheHTTPConfig.HOME_URL + "/activity/worldcup/index");
                startActivity(intent);
            }
        });
    }

    private void showPhoneDialog() {
        // Unlike the Dialog-based popups, this builder dialog is not cancelable, and both of its
        // icons only dismiss it.
        AlertDialog.Builder customizeDialog = new AlertDialog.Builder(mContext, R.style.dialogNoBg);
        View dialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_worldcap_list, null);
        ImageView iv_commit = (ImageView) dialogView.findViewById(R.id.iv_commit);
        ImageView iv_close = (ImageView) dialogView.findViewById(R.id.iv_close);
        customizeDialog.setCancelable(false);
        customizeDialog.setView(dialogView);
        final AlertDialog aler = customizeDialog.show();
        // Gravity is set after show, on the window of the live dialog, so it sits at the top of
        // the screen.
        aler.getWindow().setGravity(Gravity.TOP);
        iv_close.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                aler.dismiss();
            }
        });
        iv_commit.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                aler.dismiss();
            }
        });
    }

    /**
     * Binds the schedule list without setting title or prize text; the dialog is not cancelable,
     * and both icons only dismiss it.
     */
    private void showCompetitionDialog(List<scheduleListBean> list) {
        adapter = new WorldCapCompetitionAdapter(this, list);
        AlertDialog.Builder customizeDialog = new AlertDialog.Builder(mContext, R.style.dialogNoBg);
        View dialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_worldcap_list, null);
        ListView lv_competition = (ListView) dialogView.findViewById(R.id.lv_competition);
        ImageView iv_commit = (ImageView) dialogView.findViewById(R.id.iv_commit);
        ImageView iv_close = (ImageView) dialogView.findViewById(R.id.iv_close);
        TextView tv_top = (TextView) dialogView.findViewById(R.id.tv_top);
        TextView tv_money = (TextView) dialogView.findViewById(R.id.tv_money);
        lv_competition.setAdapter(adapter);
        customizeDialog.setCancelable(false);
        customizeDialog.setView(dialogView);
        final AlertDialog aler = customizeDialog.show();
        Window window = aler.getWindow();
        iv_close.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                aler.dismiss();
            }
        });
        iv_commit.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                aler.dismiss();
            }
        });
    }

}
