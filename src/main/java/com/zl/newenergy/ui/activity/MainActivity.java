package com.zl.newenergy.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.pelmerix.primeunioncharge.R;
import com.zl.newenergy.remote.api.ApiService;
import com.zl.newenergy.remote.api.ApiService2;
import com.zl.newenergy.remote.api.PromptApi;
import com.zl.newenergy.base.AppApplication;
import com.zl.newenergy.base.BaseActivity;
import com.zl.newenergy.base.CommonFragment;
import com.zl.newenergy.bean.DaoMaster;
import com.zl.newenergy.bean.DaoSession;
import com.zl.newenergy.bean.OrderMsgBean;
import com.zl.newenergy.bean.OrderMsgBeanDao;
import com.zl.newenergy.bean.RefreshMainBean;
import com.zl.newenergy.dialog.ChargeDialog;
import com.zl.newenergy.dialog.DialogWebView;
import com.zl.newenergy.dialog.NewYearDialog;
import com.zl.newenergy.dialog.TipDialog;
import com.zl.newenergy.net.helper.RetrofitHelper;
import com.zl.newenergy.ui.fragment.HomeFragment;
import com.zl.newenergy.ui.fragment.HomeMineFragment;
import com.zl.newenergy.ui.fragment.HomeMsgFragment;
import com.zl.newenergy.ui.fragment.HomeServiceFragment;
import com.zl.newenergy.utils.PermissionUtils;
import com.zl.newenergy.utils.RxSchedulers;
import com.zl.newenergy.utils.SpUtils;
import com.zl.newenergy.utils.StatusBarUtils;
import com.zl.newenergy.utils.ToastUtils;
import com.zl.newenergy.widget.BadgeRadioButton;
import com.sollevia.fastlib.utils.DensityUtils;
import com.sollevia.fastlib.utils.DeviceUtils;
import com.sollevia.fastlib.utils.NetworkUtils;

import org.greenrobot.greendao.query.QueryBuilder;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity {
    @BindView(R.id.container)
    FrameLayout mContainer;
    @BindView(R.id.rb1)
    RadioButton mRb1;
    @BindView(R.id.rb2)
    RadioButton mRb2;
    @BindView(R.id.rb3)
    BadgeRadioButton mRb3;
    @BindView(R.id.rb4)
    RadioButton mRb4;
    @BindView(R.id.rg)
    RadioGroup mRg;
    @BindView(R.id.layout_msg)
    ConstraintLayout mLayoutMsg;
    private long lastBackPressTime = 0;
    private String currentTag;

    /**
     * 权限申请
     */
    final void showPermissionDialog(String tip) {
        SpannableStringBuilder content = new SpannableStringBuilder(tip);
        content.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.text3)), 0, content.length(),
                Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        TipDialog dialog = new TipDialog(this, "权限申请", content, () -> {
            checkUpdate();
        });
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    private void showFragment(String tag) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();

        // hide current
        if (currentTag != null) {
            Fragment currentFragment = fm.findFragmentByTag(currentTag);
            if (currentFragment != null && currentFragment.isAdded()) {
                ft.hide(currentFragment);
            }
        }

        // add or show
        Fragment targetFragment = fm.findFragmentByTag(tag);
        if (targetFragment == null) {
            int i = -1;
            switch (tag) {
                case "first":
                    i = 0;
                    break;
                case "second":
                    i = 1;
                    break;
                case "third":
                    i = 2;
                    break;
                case "fourth":
                    i = 3;
                    break;
            }
            CommonFragment fragment;
            switch (i) {
                case 0:
                    fragment = HomeFragment.newInstance();
                    break;
                case 1:
                    fragment = HomeServiceFragment.newInstance();
                    break;
                case 2:
                    fragment = HomeMsgFragment.newInstance();
                    ((HomeMsgFragment) fragment).setCountListener((count, align) -> {
                        updateBadge(count, align);
                    });
                    break;
                case 3:
                    fragment = HomeMineFragment.newInstance();
                    break;
                default:
                    fragment = HomeFragment.newInstance();
                    break;
            }
            ft.add(R.id.container, fragment, tag).commit();
        } else {
            if (targetFragment.isAdded()) {
                ft.show(targetFragment).commit();
            } else {
                ft.add(R.id.container, targetFragment, tag).commit();
            }
        }
        currentTag = tag;
    }

    private void checkAppVersion(String version) {
        if (!NetworkUtils.isConnected(this)) {
            return;
        }
        Map map = new HashMap();
        map.put("appVersion", version);
        map.put("phoneType", 0);
        String params = AppApplication.getGson().toJson(map);
        RetrofitHelper.getInstance().create(ApiService.class).checkVersion(params)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new VersionCheckObserver(this, disposables, version));
    }

    void checkUpdate() {
        if (PermissionUtils.checkPermissions(this, getRequiredPermissions())) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !getPackageManager().canRequestPackageInstalls()) {
                String tip = "星河充电向您申请未知来源安装权限，以便于体验新版本功能";
                showPermissionRationale(tip, 0);
            } else {
                // 检查更新
                String version = DeviceUtils.getVersionName(this);
                checkAppVersion(version);
            }
        }
    }

    private void loadMessageStatus() {
        if (!NetworkUtils.isConnected(this)) {
            return;
        }
        Map map = new HashMap();
        map.put("phoneType", 0);
        map.put("status", 1);
        map.put("type", 2);
        String params = AppApplication.getGson().toJson(map);
        RetrofitHelper.getInstance().create(ApiService.class).getBannerList(params)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new MsgStatusObserver(this, disposables));
    }

    final void loadMemberInfo() {
        Map map = new HashMap();
        map.put("memberId", SpUtils.getString("id", ""));
        String params = AppApplication.getGson().toJson(map);
        RetrofitHelper.getInstance().create(ApiService2.class).getMemberInfo(params)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new MemberInfoObserver(this, disposables));
    }

    private void loadHomeData() {
        if (!NetworkUtils.isConnected(this)) {
            refreshUnreadBadge(0, 0);
            return;
        }
        String params = "{}";
        RetrofitHelper.getInstance().create(ApiService2.class).getUnreadCount(params)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new HomeDataObserver(this, disposables));
    }

    final String[] getRequiredPermissions() {
        String permissions[] = {Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION};
        return permissions;
    }

    private void loadServiceStatus() {
        if (!NetworkUtils.isConnected(this)) {
            return;
        }
        Map map = new HashMap();
        map.put("phoneType", 0);
        map.put("status", 1);
        String params = AppApplication.getGson().toJson(map);
        RetrofitHelper.getInstance().create(ApiService.class).getServiceIcons(params)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ServiceStatusObserver(this, disposables));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 14) {
            checkUpdate();
        }

        FragmentManager fragmentManager = getSupportFragmentManager();
        List<Fragment> fragmentList = fragmentManager.getFragments();
        for (Fragment fragment : fragmentList) {
            dispatchActivityResult(fragment, requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        long timeMillis = System.currentTimeMillis();
        if (2000L > (timeMillis - lastBackPressTime)) {
            AppApplication.quiteApplication();
            super.onBackPressed();
        } else {
            ToastUtils.show(String.format(getString(R.string.press_exit_app), getString(R.string.app_name)));
        }
        lastBackPressTime = timeMillis;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        StatusBarUtils.initStatusBar(this);
        JPushInterface.setAlias(AppApplication.getApp(), 1, JPushInterface.getRegistrationID(this));
        JPushInterface.resumePush(AppApplication.getApp());
        initTabs(savedInstanceState);
        checkUpdate();
        if (savedInstanceState == null) {
            fetchPromptInfo(0);
        }
        loadHomeData();
        loadServiceStatus();
        loadMessageStatus();
        loadMemberInfo();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null &&
                TextUtils.equals(intent.getStringExtra("backToHome"), "backToHome")) {
            if (mRb4 != null) {
                mRb1.performClick();
            }
            return;
        }
        if (intent != null &&
                TextUtils.equals(intent.getStringExtra("backToService"), "backToService")) {
            if (mRb4 != null) {
                mRb2.performClick();
            }
            return;
        }
        if (intent != null &&
                TextUtils.equals(intent.getStringExtra("backToMsg"), "backToMsg")) {
            if (mRb4 != null) {
                mRb3.performClick();
            }
            return;
        }
        if (intent != null &&
                TextUtils.equals(intent.getStringExtra("modify_phone"), "modify_phone")) {
            if (mRb4 != null) {
                mRb4.performClick();
            }
            return;
        }
        if (mRb1 != null) {
            mRb1.performClick();
        }
        if (intent != null && intent.getBooleanExtra("show_dialog", false)) {
            ChargeDialog chargeDialog = new ChargeDialog(MainActivity.this);
            chargeDialog.show();
        }

        if (intent != null && !TextUtils.isEmpty(intent.getStringExtra("show_dialog_year")))  {
            NewYearDialog newYearDialog = new NewYearDialog(MainActivity.this, intent.getStringExtra("show_dialog_year"));
            newYearDialog.show();
        }

    }

    @Override
    @SuppressLint("MissingSuperCall")
    protected void onSaveInstanceState(Bundle outState) {
        // super is not called, so no instance state is saved
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionUtils.onRequestPermissionsResult(this, permissions, grantResults, new PermissionResultCallback(this, permissions, grantResults));
    }

    @Override
    protected void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.rb3, R.id.layout_msg})
    public void onViewClicked(View view) {
        mRg.clearCheck();
        mRb3.setChecked(true);
        showFragment("third");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(RefreshMainBean bean) {
        loadHomeData();
    }

    /**
     * 加载提示信息
     */
    private void fetchPromptInfo(int promptType) {
        if (!NetworkUtils.isConnected(this)) {
            return;
        }
        Map map = new HashMap();
        map.put("phoneType", 0);
        map.put("promptType", promptType);
        String params = AppApplication.getGson().toJson(map);
        RetrofitHelper.getInstance().create(PromptApi.class).getPrompt(params)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new PromptObserver(this, disposables, promptType));
    }

    private void initTabs(Bundle savedInstanceState) {
        mRg.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rb1:
                    showFragment("first");
                    mRb3.setChecked(false);
                    break;
                case R.id.rb2:
                    showFragment("second");
                    mRb3.setChecked(false);
                    break;
                case R.id.rb4:
                    showFragment("fourth");
                    mRb3.setChecked(false);
                    break;
            }
        });
        mRb1.setChecked(true);
        currentTag = "first";
    }

    final void refreshUnreadBadge(int unreadCount, int badgeType) {
        DaoMaster.DevOpenHelper openHelper = new DaoMaster.DevOpenHelper(MainActivity.this, "order-db");
        SQLiteDatabase db = openHelper.getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        DaoSession daoSession = daoMaster.newSession();
        QueryBuilder<OrderMsgBean> builder = daoSession.getOrderMsgBeanDao().queryBuilder();
        builder.orderDesc(OrderMsgBeanDao.Properties.PushTime);
        List<OrderMsgBean> list = builder.list();
        for (OrderMsgBean item : list) {
            if (item.getIsReaded() != 1) {
                unreadCount++;
            }
        }
        updateBadge(unreadCount, badgeType);
        db.close();
        openHelper.close();
        daoSession.clear();
    }

    void showPermissionRationale(String tip, int permissionConfig) {
        SpannableStringBuilder content = new SpannableStringBuilder(tip);
        content.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.text3)), 0, content.length(),
                Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        TipDialog dialog = new TipDialog(this, "权限申请", content,
                "取消", "确定", () -> {
            if (permissionConfig == 0) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, Uri.parse("package:" + getPackageName()));
                    startActivityForResult(intent, 14);
                }
            } else {
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + getPackageName()));
                startActivityForResult(intent, 14);
            }
        });
        dialog.show();
    }

    private void dispatchActivityResult(Fragment fragment, int requestCode, int resultCode, Intent data) {
        fragment.onActivityResult(requestCode, resultCode, data);
        List<Fragment> childFragments = fragment.getChildFragmentManager().getFragments();
        for (Fragment child : childFragments) {
            if (child != null) {
                dispatchActivityResult(child, requestCode, resultCode, data);
            }
        }
    }

    void showWebDialog(String title, String content) {
        if (TextUtils.isEmpty(title)) {
            return;
        }
        DialogWebView dialog = new DialogWebView(this, title, content, (url) -> {
            AgentWebActivity.openUrl(this, "", url);
        });
        dialog.show();
    }

    /**
     * 判断活动弹窗的展示频次
     */
    boolean shouldShowActivity(int status, int frequency, int id) {
        boolean result = false;
        if (status == 0) {
            return result;
        }
        if (frequency == -1) {
            // 一直展示
            result = true;
            return result;
        }
        Calendar today = Calendar.getInstance();
        long lastShownTime = SpUtils.getLong(String.format(Locale.CHINA, "activity%d", id), 0L);
        if (lastShownTime == 0) {
            SpUtils.putLong(String.format(Locale.CHINA, "activity%d", id), System.currentTimeMillis());
            result = true;
            return result;
        }
        int days = 0;
        if (frequency == 1) { // 每天
            days = 1;
        } else if (frequency == 2) { // 每周
            days = 7;
        } else if (frequency == 3) {// 每月
            days = 30;
        }
        Calendar lastCalendar = Calendar.getInstance();
        lastCalendar.setTimeInMillis(lastShownTime);
        lastCalendar.set(lastCalendar.get(Calendar.YEAR), lastCalendar.get(Calendar.MONTH), lastCalendar.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
        today.setTimeInMillis(System.currentTimeMillis());
        today.set(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
        long elapsedDays = Math.round((today.getTimeInMillis() - lastCalendar.getTimeInMillis()) / 86400000.0);
        if (Math.abs(elapsedDays) >= days) {
            SpUtils.putLong(String.format(Locale.CHINA, "activity%d", id), System.currentTimeMillis());
            result = true;
        }
        return result;
    }

    private void updateBadge(int unreadCount, int badgeType) {
        mRb3.getBadge().setOffsetX(DensityUtils.dp2px(this, 2));
        mRb3.getBadge().setOffsetY(DensityUtils.dp2px(this, 2));
        mRb3.getBadge().setPadding(DensityUtils.dp2px(this, 8));
        if (unreadCount == 0) {
            if (badgeType == 0) {
                // 不显示红点
                mRb3.getBadge().setBadgeText((String) null);
            } else {
                // 显示红点
                mRb3.getBadge().setBadgeText("");
            }
        } else {
            mRb3.getBadge().setBadgeText(String.valueOf(unreadCount));
        }
    }
}
