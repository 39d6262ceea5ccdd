/*
 * Settings screen for cache cleanup, changing the phone number, the about and agreement pages, and
 * logout. initViews sets the title, computes the cache size on a computation thread and hands it
 * to CacheSizeObserver, and builds the CleanDialog that the clear flow shows later. Taps on the
 * six bound views all arrive in onViewClicked, which branches on the view id. A confirmed cache
 * clear runs off the main thread and shows cleanDialog back on the main thread. A confirmed logout
 * goes through logout, which wipes stored user state and opens LoginActivity.
 */
package com.zl.newenergy.ui.activity;

import android.content.Intent;
import android.content.pm.ShortcutManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.pelmerix.primeunioncharge.R;
import com.zl.newenergy.base.AppApplication;
import com.zl.newenergy.base.ToolbarActivity;
import com.zl.newenergy.dialog.CleanDialog;
import com.zl.newenergy.dialog.TipDialog;
import com.zl.newenergy.ui.service.MyReceiver;
import com.zl.newenergy.utils.ApiConfig;
import com.zl.newenergy.utils.CacheUtils;
import com.zl.newenergy.utils.SpUtils;
import com.zl.newenergy.utils.ToastUtils;
import com.sollevia.fastlib.storage.LocalStorage;
import com.sollevia.fastlib.utils.DeviceUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

public class SettingActivity extends ToolbarActivity {
    /**
     * Created in initViews and shown after a successful clear; the null check in the clear flow
     * covers a tap before it exists.
     */
    private CleanDialog cleanDialog;
    @BindView(R.id.tv_size)
    TextView mTvSize;

    @OnClick({R.id.tv_voice, R.id.ll_clear, R.id.tv_phone, R.id.tv_about, R.id.tv_contract, R.id.tv_login_out})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_voice:
                break;
            case R.id.ll_clear:
                // Compares against the exact text the CleanDialog listener writes, "0.00 B", so
                // after one clear a second tap gets the nothing-to-clean tip instead of the
                // confirm dialog.
                if (TextUtils.equals(mTvSize.getText(),"0.00 B")) {
                    new TipDialog(this,null,"已经很干净啦，不用清理",()->{}).show();
                } else {
                    new TipDialog(this, null, "确认清除缓存吗", () -> {
                        // The zero-delay timer on the io scheduler only starts the chain on a
                        // background thread, so clearCache does not run on the main thread.
                        addDisposable(Observable.timer(0, TimeUnit.MILLISECONDS, io.reactivex.schedulers.Schedulers.io())
                                .subscribeOn(io.reactivex.schedulers.Schedulers.computation())
                                .flatMap((Function<Long, ObservableSource<String>>) aLong -> {
                                    CacheUtils.clearCache(this);
                                    // The inner source emits one value and never completes; that
                                    // single emission is what reaches the success branch below.
                                    return s -> s.onNext("清除成功");
                                })
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(s -> {
                                    // Confirm is disabled right after the dialog is shown; the
                                    // listener built in initViews re-enables it and resets the
                                    // size text.
                                    if (cleanDialog != null) {
                                        cleanDialog.show();
                                        cleanDialog.disableConfirm();
                                    }
                                }, e -> {
                                    // An exception from clearCache inside flatMap ends the chain
                                    // here, so cleanDialog is not shown and only the failure toast
                                    // appears.
                                    e.printStackTrace();
                                    ToastUtils.show("缓存清空失败！");
                                }));
                    }).show();
                }
                break;
            case R.id.tv_phone:
                startActivity(new Intent(this, ModifyPhoneActivity.class));
                break;
            case R.id.tv_about:
                // Appends the version code as a query, e.g. aboutUrl?version=12 when the version
                // code is 12.
                AgentWebActivity.openUrl(this, "关于我们", String.format("%s?version=%s"
                        ,ApiConfig.aboutUrl
                        , DeviceUtils.getVersionCode(this)));
                break;
            case R.id.tv_contract:
                AgentWebActivity.openUrl(this, "隐私政策和充电服务合作协议", ApiConfig.contractUrl);
                break;
            case R.id.tv_login_out:
                // Logout runs only after the user confirms, and the success toast follows it.
                new TipDialog(this, "温馨提示", "确认退出登录吗", () -> {
                    logout();
                    ToastUtils.show("退出成功");
                }).show();
                break;
        }
    }

    /**
     * 清理用户数据信息
     */
    private void logout() {
        // Stored data goes first, then the push service, JPush and its alias (sequence 1), the
        // order-db database and dynamic shortcuts; AppApplication.clearActivities runs before
        // LoginActivity is started.
        LocalStorage.clear(this);
        SpUtils.clear();
        stopService(new Intent(this, MyReceiver.class));
        JPushInterface.stopPush(AppApplication.getApp());
        JPushInterface.deleteAlias(AppApplication.getApp(), 1);
        CacheUtils.clearDatabase(this,"order-db");
        removeShortcuts();
        AppApplication.clearActivities();
        startActivity(new Intent(this, LoginActivity.class));
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setTitles("设置");
        // The emitter sends only onNext with the size string, and CacheSizeObserver receives it on
        // the main thread.
        Observable.create((ObservableOnSubscribe<String>) emitter -> emitter.onNext(CacheUtils.getCacheSize(this)))
                .subscribeOn(io.reactivex.schedulers.Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CacheSizeObserver(this));

        // Resets the label to "0.00 B", the exact text the clear branch checks, and re-enables the
        // confirm button that was disabled when the dialog was shown.
        cleanDialog = new CleanDialog(this, () -> {
            ToastUtils.show("缓存清理完成");
            mTvSize.setText(String.format("%s B", "0.00"));
            cleanDialog.enableConfirm();
        });
    }

    private void removeShortcuts() {
        // ShortcutManager exists only from API 25 (N_MR1), so older devices skip shortcut removal.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            ShortcutManager shortcutManager = getSystemService(ShortcutManager.class);
            if (null != shortcutManager) {
                shortcutManager.removeAllDynamicShortcuts();
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }
}
