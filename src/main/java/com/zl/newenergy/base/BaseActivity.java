/*
 * Base activity that fixes portrait orientation, adapts screen density, sets up the status bar and
 * owns a CompositeDisposable that is cleared in onDestroy. Subclasses add subscriptions through
 * addDisposable, show progress with the lazily built loading dialog, and request permissions
 * through requestPermission. The results of those requests come back via
 * onRequestPermissionsResult to the same PermissionHelper.
 */
package com.zl.newenergy.base;

import android.annotation.SuppressLint;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;

import com.pelmerix.primeunioncharge.R;
import com.zl.newenergy.utils.ScreenDensityUtils;
import com.zl.newenergy.utils.StatusBarUtils;
import com.sollevia.fastlib.permission.PermissionHelper;
import com.sollevia.fastlib.widget.LoadingDialog;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Describe：配置activity的一些常有功能，比如屏幕的旋转，以及订阅的销毁，以及状态栏的相关设置什么的
 */
@SuppressLint("Registered")
public class BaseActivity extends AppCompatActivity {
    protected final String TAG = getClass().getSimpleName();
    protected LoadingDialog loadingDialog;
    public CompositeDisposable  disposables;
    public PermissionHelper  permissionHelper;
    /**
     * Holds only the latest requestPermission code. Results are forwarded with the delivered code.
     */
    private int requestCode;

    /**
     * 添加订阅事件
     */
    public void addDisposable(Disposable disposable) {
        // Creates the composite on demand; null or already disposed subscriptions are skipped,
        // since there is nothing left to cancel.
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        if (disposable != null && !disposable.isDisposed()) {
            disposables.add(disposable);
        }

    }

    /**
     * 取消加载进度条
     */
    public void dismissLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * 获取加载中对话框
     */
    public LoadingDialog getLoadingDialog() {
        // Built once per activity and reused afterwards, with this activity as its context and the
        // connect_loading_tip text.
        if (loadingDialog == null) {
            LoadingDialog.Builder builder = new LoadingDialog.Builder(this);
            builder.setStyle(1);
            builder.setMessage(getString(R.string.connect_loading_tip));
            loadingDialog = builder.build();
        }
        return loadingDialog;
    }

    /**
     * Activity 默认竖屏
     */
    protected void setPortrait() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            com.orhanobut.logger.Logger.d("当前屏幕为横屏");
        } else {
            com.orhanobut.logger.Logger.d("当前屏幕为竖屏");
            // The screen density is re-adapted only when returning to portrait.
            ScreenDensityUtils.adapt(this, getApplication());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Portrait is requested before density adaptation and status bar setup, and a new
        // composite is assigned here.
        setPortrait();
        ScreenDensityUtils.adapt(this, AppApplication.getApp());
        disposables = new CompositeDisposable();
        StatusBarUtils.initStatusBar(this);
    }

    @Override
    @CallSuper
    protected void onDestroy() {
        // Clearing disposes every added subscription before super.onDestroy, so callbacks stop
        // reaching a destroyed activity.
        if (disposables != null && disposables.size() > 0) {
            disposables.clear();
        }
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results are forwarded only once requestPermission has created the helper.
        if (permissionHelper != null) {
            permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * 请求权限
     */
    protected void requestPermission(int requestCode, String[] permissions, PermissionHelper.Callback callbck) {
        // Created on the first request and shared by later ones.
        if (null == permissionHelper) {
            permissionHelper = new PermissionHelper();
        }
        this.requestCode = requestCode;
        permissionHelper.requestPermissions(this, this.requestCode, permissions, callbck);
    }
}
