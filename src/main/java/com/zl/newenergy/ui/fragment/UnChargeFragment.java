/*
 * Home screen shown while nothing is charging: it starts location through LocationHelper, loads
 * charging sites and shows the nearest site's name with its AC and DC charger counts (available,
 * and about to finish). Site data reaches onSitesLoaded, which overrides a LocationListener method
 * and is also called by fetchSiteList; it sorts the sites by distance and rebuilds the favourite
 * and near subsets that the picker dialogs read. CurrentLocation holds shared static coordinates:
 * onLocationChanged writes them, and every site request and distance calculation reads them.
 * initView must run before onResume or any click, because it creates the presenter and the two
 * subset lists. Scanning runs from permission request to CaptureActivity (request 103), then
 * onActivityResult, submitScanCode and FillUpListActivity.
 */
package com.zl.newenergy.ui.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.constraint.Guideline;
import android.support.v4.content.pm.ShortcutInfoCompat;
import android.support.v4.graphics.drawable.IconCompat;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.pelmerix.primeunioncharge.R;
import com.zl.newenergy.mvp.view.LocationListener;
import com.zl.newenergy.mvp.presenter.LocationHelper;
import com.zl.newenergy.remote.api.ApiService;
import com.zl.newenergy.remote.api.ApiService2;
import com.zl.newenergy.base.AppApplication;
import com.zl.newenergy.base.CommonFragment;
import com.zl.newenergy.bean.ResultBean;
import com.zl.newenergy.bean.SiteBean;
import com.zl.newenergy.dialog.LocationDialog;
import com.zl.newenergy.net.helper.CurrentLocation;
import com.zl.newenergy.net.helper.GsonObserver;
import com.zl.newenergy.net.helper.RetrofitHelper;
import com.zl.newenergy.ui.activity.CaptureActivity;
import com.zl.newenergy.ui.activity.FillUpListActivity;
import com.zl.newenergy.ui.activity.MainActivity;
import com.zl.newenergy.ui.activity.MapAndListActivity;
import com.zl.newenergy.ui.activity.OrderListActivity;
import com.zl.newenergy.ui.activity.RechargeActivity;
import com.zl.newenergy.utils.RxSchedulers;
import com.zl.newenergy.utils.ToastUtils;
import com.sollevia.fastlib.utils.DensityUtils;
import com.sollevia.fastlib.utils.NetworkUtils;
import com.sollevia.fastlib.widget.ButtonBgUi;
import com.sollevia.fastlib.widget.LayoutBgUi;
import com.sollevia.fastlib.widget.PopupDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 未充电Fragment
 */
public class UnChargeFragment extends CommonFragment implements LocationListener {

    @BindView(R.id.tv_site)
    TextView mTvSite;
    @BindView(R.id.tv_filter)
    TextView mTvFilter;
    @BindView(R.id.tv_site1)
    ButtonBgUi mTvSite1;
    @BindView(R.id.tv_site_state1)
    TextView mTvSiteState1;
    @BindView(R.id.tv_site_state2)
    TextView mTvSiteState2;
    @BindView(R.id.tv_site2)
    ButtonBgUi mTvSite2;
    @BindView(R.id.tv_site_state3)
    TextView mTvSiteState3;
    @BindView(R.id.tv_site_state4)
    TextView mTvSiteState4;
    @BindView(R.id.tv_search)
    TextView mTvSearch;
    @BindView(R.id.tv_map)
    TextView mTvMap;
    @BindView(R.id.tv_order)
    TextView mTvOrder;
    @BindView(R.id.tv_charge)
    TextView mTvCharge;
    @BindView(R.id.tv_scan)
    TextView mTvScan;
    @BindView(R.id.layout_scan)
    LayoutBgUi mLayoutScan;
    @BindView(R.id.lb_bg)
    LayoutBgUi mLayoutBg;
    @BindView(R.id.guideline3)
    Guideline mGuideline3;
    @BindView(R.id.guideline4)
    Guideline mGuideline4;

    /**
     * Public, so a host can assign it either directly or through setScanListener.
     */
    public ScanListener scanListener;

    /**
     * Kept in a field so onDetach can cancel the endlessly repeating pulse.
     */
    private Animation scaleAnimation;
    /**
     * Created in initView. Every site request and every location start or stop goes through it.
     */
    private LocationHelper presenter;
    /**
     * Last loaded site list, sorted nearest first by onSitesLoaded. It is null before the first
     * load and after a load with no data; tv_site checks for null to choose between requesting
     * data and opening the picker.
     */
    private List<SiteBean.DataBeanX.DataBean.PageListBean> siteList;
    /**
     * Favourite-flagged sites from siteList, rebuilt on every load in the same nearest-first
     * order.
     */
    private List<SiteBean.DataBeanX.DataBean.PageListBean> favoriteSites;
    /**
     * Near-flagged sites from siteList; one site may sit in both this list and favoriteSites.
     */
    private List<SiteBean.DataBeanX.DataBean.PageListBean> nearSites;

    public static UnChargeFragment newInstance() {
        return new UnChargeFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_un_charge;
    }


    /**
     * Requests camera and storage permissions under code 100. Only once they are granted does it
     * open CaptureActivity with request code 103, the code that onActivityResult matches to submit
     * the scanned text.
     */
    private void requestScanPermissions() {
        requestPermission(100, new String[]{Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                },
                new PermissionResultListener() {
                    @Override
                    public void onPermissionResultGranted() {
                        Intent intent = new Intent(activity, CaptureActivity.class);
                        startActivityForResult(intent, 103);
                    }
                });
    }

    @OnClick({R.id.tv_charge, R.id.tv_order, R.id.tv_map, R.id.tv_search, R.id.layout_scan, R.id.tv_filter, R.id.tv_site})
    public void onViewClicked(View view) {
        // Search opens MapAndListActivity in mode 1 and map in mode 0; order and recharge open
        // their screens directly with no checks.
        switch (view.getId()) {
            case R.id.tv_site:
                // With no list loaded yet, the tap only starts a new request with the last stored
                // coordinates; no picker opens on that tap.
                if (siteList == null) {
                    presenter.requestSiteList(String.valueOf(CurrentLocation.latitude), String.valueOf(CurrentLocation.longitude));
                } else {
                    showSiteChooser(siteList, 0);
                }
                break;
            case R.id.tv_filter:
                showSiteMenu();
                break;
            case R.id.tv_search:
                openMapOrList(1);
                break;
            case R.id.tv_map:
                openMapOrList(0);
                break;
            case R.id.tv_order:
                startActivity(new Intent(activity, OrderListActivity.class));
                break;
            case R.id.tv_charge:
                startActivity(new Intent(activity, RechargeActivity.class));
                break;
            case R.id.layout_scan:
                requestScanPermissions();
                break;
        }
    }

    @Override
    public void initView(View view, @Nullable Bundle savedInstanceState) {
        presenter = new LocationHelper();
        presenter.setLocationListener(this);
        // The threshold is in raw pixels. For example, 2340 px puts the guidelines at 24%/76%,
        // leaving 52% between them, while 1920 px gives 16%/84% (68% between) and shrinks the scan
        // label text to 13.
        int height = getResources().getDisplayMetrics().heightPixels;
        if (height > 2000) {
            mGuideline3.setGuidelinePercent(.24f);
            mGuideline4.setGuidelinePercent(.76f);
        } else {
            mGuideline3.setGuidelinePercent(.16f);
            mGuideline4.setGuidelinePercent(.84f);
            mTvScan.setTextSize(13);
        }
        // Both lists exist before any load, because onSitesLoaded clears them unconditionally.
        favoriteSites = new ArrayList<>();
        nearSites = new ArrayList<>();
        // Location starts last, after the presenter and lists are ready, because a new fix
        // immediately triggers a site request.
        startPulseAnimation();
        presenter.startLocation();
    }

    /**
     * 开启脉冲动画
     */
    private void startPulseAnimation() {
        // Scales from 100% to 110% around the view's centre over 1.5 s, then reverses, so one full
        // pulse takes 3 s and repeats forever; fillAfter keeps the last scale if the animation
        // stops.
        scaleAnimation = new ScaleAnimation(1f, 1.1f, 1f, 1.1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setInterpolator(new LinearInterpolator());
        scaleAnimation.setDuration(1500);
        scaleAnimation.setFillAfter(true);
        scaleAnimation.setRepeatCount(Animation.INFINITE);
        scaleAnimation.setRepeatMode(Animation.REVERSE);
        mLayoutBg.startAnimation(scaleAnimation);
    }

    /**
     * 显示充电站点列表菜单
     */
    private void showSiteMenu() {
        // On API 23 and above it uses the library PopupDialog anchored to the filter view; older
        // versions use a plain PopupWindow shown 5 dp below it. Both inflate the same layout. Each
        // entry either requests sites (if its list is null) or opens the picker in mode 1
        // (favourites) or mode 2 (near), then closes the popup.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            final PopupDialog dialog = new PopupDialog(activity);
            View view = LayoutInflater.from(activity).inflate(R.layout.pop_site_layout, null);
            TextView mTvCollect = view.findViewById(R.id.tv_collect);
            TextView mTvNear = view.findViewById(R.id.tv_near);
            dialog.setContentView(view);
            mTvCollect.setOnClickListener(v -> {
                if (favoriteSites == null) {
                    presenter.requestSiteList(String.valueOf(CurrentLocation.latitude), String.valueOf(CurrentLocation.longitude));
                } else {
                    showSiteChooser(favoriteSites, 1);
                }
                dialog.dismiss();
            });
            mTvNear.setOnClickListener(v -> {
                if (nearSites == null) {
                    presenter.requestSiteList(String.valueOf(CurrentLocation.latitude), String.valueOf(CurrentLocation.longitude));
                } else {
                    showSiteChooser(nearSites, 2);
                }
                dialog.dismiss();
            });
            dialog.showAtAnchorView(mTvFilter, 2, 0, 0, (int) DensityUtils.dp2px(activity, 5));
            dialog.setOutsideTouchable(true);
        } else {
            PopupWindow popupWindow = new PopupWindow(activity);
            popupWindow.setWidth(LinearLayout.LayoutParams.WRAP_CONTENT);
            popupWindow.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
            View view = LayoutInflater.from(activity).inflate(R.layout.pop_site_layout, null);
            popupWindow.setContentView(view);
            // A PopupWindow needs a background drawable for outside touches to dismiss it on older
            // platforms; a fully transparent one keeps the layout's own look.
            popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
            popupWindow.setOutsideTouchable(true);
            popupWindow.setFocusable(true);
            TextView mTvCollect = view.findViewById(R.id.tv_collect);
            TextView mTvNear = view.findViewById(R.id.tv_near);
            mTvCollect.setOnClickListener(v -> {
                if (favoriteSites == null) {
                    presenter.requestSiteList(String.valueOf(CurrentLocation.latitude), String.valueOf(CurrentLocation.longitude));
                } else {
                    showSiteChooser(favoriteSites, 1);
                }
                popupWindow.dismiss();
            });
            mTvNear.setOnClickListener(v -> {
                if (nearSites == null) {
                    presenter.requestSiteList(String.valueOf(CurrentLocation.latitude), String.valueOf(CurrentLocation.longitude));
                } else {
                    showSiteChooser(nearSites, 2);
                }
                popupWindow.dismiss();
            });
            popupWindow.showAsDropDown(mTvFilter, 0, (int) DensityUtils.dp2px(activity, 5));
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Both site loads run on every resume: the presenter request with the stored coordinates,
        // and fetchSiteList's own request, whose result replaces all three lists through
        // onSitesLoaded when it arrives.
        presenter.requestSiteList(String.valueOf(CurrentLocation.latitude), String.valueOf(CurrentLocation.longitude));
        fetchSiteList();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // The animation reference is nulled after cancel, so a later detach skips the cancel.
        presenter.detachView();
        if (scaleAnimation != null) {
            scaleAnimation.cancel();
            scaleAnimation = null;
        }
    }

    /**
     * On API 25 and above it replaces all of the app's dynamic launcher shortcuts with the single
     * scan shortcut. Older versions, or a missing ShortcutManager, leave the shortcuts unchanged.
     */
    final void refreshShortcuts() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            List<ShortcutInfo> newShortcuts = new ArrayList<>();
            newShortcuts.add(createScanShortcut());
            ShortcutManager shortcutManager = activity.getSystemService(ShortcutManager.class);
            if (shortcutManager != null) {
                shortcutManager.setDynamicShortcuts(newShortcuts);
            }
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.N_MR1)
    private ShortcutInfo createScanShortcut() {
        // The intents are launched as a stack with MainActivity below CaptureActivity, so leaving
        // the scanner lands on the main screen. The extra from=shortcut marks how this launch
        // started.
        Intent scanIntent = new Intent(activity, CaptureActivity.class);
        scanIntent.setAction(Intent.ACTION_VIEW);
        scanIntent.putExtra("from", "shortcut");
        Intent MainIntent = new Intent(activity, MainActivity.class);
        MainIntent.setAction(Intent.ACTION_VIEW);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder("扫码充电|快捷入口");
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(getResources().getColor(com.amap.api.navi.R.color.amap_navi_color_forbidden_yellow_title));
        // Colours the first four characters, which is the text before the bar.
        spannableStringBuilder.setSpan(foregroundColorSpan, 0, 4, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // The fixed id "scan" means each refresh replaces the same shortcut instead of adding
        // another. The compat builder's result is converted back to a platform ShortcutInfo for
        // ShortcutManager.
        return new ShortcutInfoCompat.Builder(activity, "scan")
                .setIntents(new Intent[]{MainIntent, scanIntent})
                .setIcon(IconCompat.createWithResource(activity, R.drawable.ic_scan_shortcut))
                .setLongLabel(spannableStringBuilder)
                .setShortLabel(spannableStringBuilder)
                .build()
                .toShortcutInfo();
    }

    private void fetchSiteList() {
        // When offline it returns with no message and the current lists stay as they are.
        if (!NetworkUtils.isConnected(activity)) {
            return;
        }
        RetrofitHelper.getInstance()
                .create(ApiService2.class)
                .getSiteList("{}")
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new GsonObserver<SiteBean>(disposables) {
                    @Override
                    public void onSuccess(SiteBean siteBean) {
                        // A response without data is passed on as null, which clears the favourite
                        // and near lists and leaves siteList null.
                        if (siteBean.getData() == null) {
                            onSitesLoaded(null);
                        } else {
                            onSitesLoaded(siteBean.getData().getData().getPageList());
                        }
                    }
                });
    }


    /**
     * When neither GPS nor network location is enabled, a dialog offers system location settings
     * (request 102, which onActivityResult does not act on) or continuing with a warning about
     * network-location error. Otherwise it asks for coarse and fine location permission (code 101)
     * and opens only on grant. The from value, 1 for search and 0 for map, is passed through as
     * the MapAndListActivity mode.
     */
    private void openMapOrList(final int from) {
        if (!isLocationEnabled(activity)) {
            LocationDialog locationDialog = new LocationDialog(activity);
            locationDialog.setOpenListener(() -> startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 102));
            locationDialog.setCancelListener(() -> {
                ToastUtils.show("温馨提示：网络定位存在偏差");
                if (from == 1) {
                    MapAndListActivity.start(activity, 1);
                } else {
                    MapAndListActivity.start(activity, 0);
                }
            });
            locationDialog.show();
        } else {
            requestPermission(101, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION,
                            Manifest.permission.ACCESS_FINE_LOCATION},
                    new PermissionResultListener() {
                        @Override
                        public void onPermissionResultGranted() {
                            if (from == 1) {
                                MapAndListActivity.start(activity, 1);
                            } else {
                                MapAndListActivity.start(activity, 0);
                            }
                        }
                    });
        }
    }

    /**
     * True when at least one of the GPS and network providers is enabled.
     */
    public boolean isLocationEnabled(Context context) {
        LocationManager locationManager =
                (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean networkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        return gpsEnabled || networkEnabled;
    }

    @Override
    public void relocate() {
        ToastUtils.show("开始重新定位");
        presenter.stopLocation();
        presenter.startLocation();
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        CurrentLocation.latitude = aMapLocation.getLatitude();
        CurrentLocation.longitude = aMapLocation.getLongitude();
        CurrentLocation.city = aMapLocation.getCity();
        presenter.requestSiteList(String.valueOf(CurrentLocation.latitude), String.valueOf(CurrentLocation.longitude));
    }

    /**
     * When offline it shows a connection-error toast and sends nothing. Otherwise the code goes
     * out as the JSON body {"qrCode": code} with a loading dialog, and a non-null result opens
     * FillUpListActivity with the string form of its data.
     */
    private void submitScanCode(String code) {
        if (!NetworkUtils.isConnected(activity)) {
            ToastUtils.show(R.string.connect_error);
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("qrCode", code);
        RetrofitHelper.getInstance()
                .create(ApiService.class)
                .scanQrCode(AppApplication.getGson().toJson(map))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new GsonObserver<ResultBean>(getLoadingDialog(), disposables) {
                    @Override
                    public void onSuccess(ResultBean resultBean) {
                        if (resultBean != null) {
                            FillUpListActivity.start(activity, resultBean.getData().toString());
                        }
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored; only request 103 is handled, and it reads the
        // "scan_result" extra.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (103 == requestCode) {
            String scanResult = data.getStringExtra("scan_result");
            submitScanCode(scanResult);
        }
    }

    /**
     * Callback with a single method that receives a scan result string.
     */
    public interface ScanListener {
        void onScanResult(String result);
    }

    public void setScanListener(ScanListener scanListener) {
        this.scanListener = scanListener;
    }

    @Override
    public void onSitesLoaded(List<SiteBean.DataBeanX.DataBean.PageListBean> datas) {
        this.siteList = datas;
        favoriteSites.clear();
        nearSites.clear();
        if (siteList == null) {
            return;
        }
        // Ascending straight-line distance from CurrentLocation; for example, sites at 800 m, 120
        // m and 450 m end up ordered 120, 450, 800.
        Collections.sort(siteList, (o1, o2) -> {
            LatLng latLng1 = new LatLng(Double.valueOf(o1.getLat()), Double.valueOf(o1.getLng()));
            LatLng latLng2 = new LatLng(Double.valueOf(o2.getLat()), Double.valueOf(o2.getLng()));
            return Float.compare(AMapUtils.calculateLineDistance(new LatLng(CurrentLocation.latitude, CurrentLocation.longitude), latLng1), AMapUtils.calculateLineDistance(new LatLng(CurrentLocation.latitude, CurrentLocation.longitude), latLng2));
        });
        for (SiteBean.DataBeanX.DataBean.PageListBean item : siteList) {
            if (item.isVoIsFavorite()) {
                favoriteSites.add(item);
            }
            if (item.isVoIsNear()) {
                nearSites.add(item);
            }
        }
        SiteBean.DataBeanX.DataBean.PageListBean bean = findNearestSite(siteList);
        if (bean == null) {
            return;
        }
        // The name is cut at the first full-width "（", so "A（B）" is shown as "A"; a name without
        // one is shown whole.
        mTvSite.setText(bean.getName().contains("（") ? bean.getName().substring(0, bean.getName().indexOf("（")) : bean.getName());
        updateSiteStatus(bean.getChargeSiteStatisticsVO());
    }

    /**
     * Mode 0 lists every name, mode 1 only favourites and mode 2 only near sites. An empty
     * favourite or near result shows a toast and returns without a picker, while mode 0 with an
     * empty list still opens an empty picker.
     */
    private void showSiteChooser(final List<SiteBean.DataBeanX.DataBean.PageListBean> items, int from) {
        List<String> nameList = new ArrayList<>();
        for (SiteBean.DataBeanX.DataBean.PageListBean item : items) {
            if (from == 0) {
                nameList.add(item.getName());
            }
            if (from == 1 && item.isVoIsFavorite()) {
                nameList.add(item.getName());
            }
            if (from == 2 && item.isVoIsNear()) {
                nameList.add(item.getName());
            }
        }
        if (from == 1 && nameList.size() == 0) {
            ToastUtils.show("您当前未收藏喜欢的站点");
            return;
        }
        if (from == 2 && nameList.size() == 0) {
            ToastUtils.show("附近暂无站点");
            return;
        }
        com.bigkoo.pickerview.OptionsPickerView.Builder builder = new com.bigkoo.pickerview.OptionsPickerView.Builder(activity, (options1, option2, options3, v) -> {
            // The picked index is read from items; the label is trimmed at "（" like the main
            // label, and the counts are refreshed for that site.
            mTvSite.setText(items.get(options1).getName().contains("（") ? items.get(options1).getName().substring(0, items.get(options1).getName().indexOf("（")) : items.get(options1).getName());
            updateSiteStatus(items.get(options1).getChargeSiteStatisticsVO());
        });
        builder.setCancelColor(Color.parseColor("#999999"));
        builder.setSubCalSize(13);
        builder.setSubCalSize(13);
        builder.setTitleText("选择站点");
        builder.setTitleSize(16);
        builder.setTitleColor(Color.parseColor("#333333"));
        com.bigkoo.pickerview.OptionsPickerView pickerView = builder.build();
        pickerView.setPicker(nameList);
        pickerView.show();
    }

    private SpannableStringBuilder buildStateText(String text) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(text);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(getResources().getColor(com.amap.api.navi.R.color.amap_navi_color_notify_sucess_bg));
        // Colours from index 5 up to length − 2, which covers the count and its nearest spaces.
        // For example, "交流AC  3  台" has length 10, so the span is 5–8 (" 3 "); with a two-digit
        // count of 12 the length is 11 and the span is 5–9.
        spannableStringBuilder.setSpan(foregroundColorSpan, 5, spannableStringBuilder.length() - 2, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        return spannableStringBuilder;
    }

    /**
     * A null statistics object leaves the previous texts in place. Rows 1 and 2 show available AC
     * and DC chargers, and rows 3 and 4 show AC and DC chargers about to finish.
     */
    private void updateSiteStatus(SiteBean.DataBeanX.DataBean.PageListBean.ChargeSiteStatisticsVOBean bean) {
        if (bean == null) {
            return;
        }
        mTvSiteState1.setText(buildStateText(String.format("交流AC  %s  台", bean.getAcAvailableChargers())));
        mTvSiteState2.setText(buildStateText(String.format("直流DC  %s  台", bean.getDcAvailableChargers())));
        mTvSiteState3.setText(buildStateText(String.format("交流AC  %s  台", bean.getAcWillFinishChargers())));
        mTvSiteState4.setText(buildStateText(String.format("直流DC  %s  台", bean.getDcWillFinishChargers())));
    }

    /**
     * Linear scan. The first site seeds the minimum, and the <= comparison lets a later site win a
     * tie; for example, distances 300, 200, 200 return the third site. An empty list returns null,
     * which onSitesLoaded checks before updating the label.
     */
    private SiteBean.DataBeanX.DataBean.PageListBean findNearestSite(List<SiteBean.DataBeanX.DataBean.PageListBean> allSites) {
        float temp = 0;
        SiteBean.DataBeanX.DataBean.PageListBean nearest = null;
        for (int i = 0; i < allSites.size(); i++) {
            SiteBean.DataBeanX.DataBean.PageListBean site = allSites.get(i);
            LatLng latLng = new LatLng(Double.valueOf(site.getLat()), Double.valueOf(site.getLng()));
            float distance = AMapUtils.calculateLineDistance(new LatLng(CurrentLocation.latitude, CurrentLocation.longitude), latLng);
            if (i == 0 || distance <= temp) {
                nearest = site;
                temp = distance;
            }
        }
        return nearest;
    }
}
