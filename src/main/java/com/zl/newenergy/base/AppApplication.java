/*
 * Sets up the app process. attachBaseContext installs MultiDex and Tinker hotfix support. onCreate
 * then stores the static references and, only in the main process, configures Bugly upgrades and
 * patches, initializes FastLib and JPush, and calls initTools for Gson, logging, component and
 * lifecycle callbacks, Baidu statistics and a global crash handler. The static activities list,
 * created in onCreate, is read by getCurrentActivity, clearActivities and the relogin dialog in
 * showDialog. That dialog's confirm action wipes local session data and returns to LoginActivity.
 */
package com.zl.newenergy.base;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutManager;
import android.graphics.Paint;
import android.os.Build;
import android.support.multidex.MultiDex;
import android.support.v7.app.AppCompatActivity;
import android.util.TypedValue;

import cn.jpush.android.api.JPushInterface;

import com.baidu.mobstat.StatService;
import com.google.gson.Gson;
import com.pelmerix.primeunioncharge.R;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.beta.Beta;
import com.zl.newenergy.dialog.QuitDialog;
import com.zl.newenergy.ui.activity.ErrorActivity;
import com.zl.newenergy.ui.activity.LoginActivity;
import com.zl.newenergy.ui.service.MyReceiver;
import com.zl.newenergy.utils.SpUtils;
import com.zl.newenergy.utils.ToastUtils;
import com.sollevia.fastlib.FastLib;
import com.sollevia.fastlib.cache.CacheCleaner;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;
import java.util.concurrent.TimeoutException;

public class AppApplication extends com.pelmerix.primeunioncharge.MyApplication {
    private static Context mContext;
    private static Gson gson;
    static Application mApplication;
    /**
     * True while the relogin dialog is in progress; it blocks repeated showDialog calls until the
     * confirm action resets it.
     */
    private   boolean isLoad;
    private QuitDialog quitDialog;
    /**
     * Created only in the main process's onCreate, so it stays null in other processes; its last
     * entry is treated as the current activity.
     */
    static List<Activity> activities;

    /**
     * Estimates whether content needs roughly more than four lines: it measures the text at 13dp
     * and divides that by the screen width minus 78dp. At density 3 on a 1080px screen the width
     * is 1080 - 234 = 846px, so text measuring 3600px gives about 4.26 and returns true, while
     * 3300px gives about 3.9 and returns false. It needs getContext, so it works only after
     * onCreate.
     */
    public static boolean calculateShowCheckAllText(String content) {
        Paint paint = new Paint();
        float size = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 13, getContext().getResources().getDisplayMetrics());
        paint.setTextSize(size);
        float textLength = paint.measureText(content);
        float displayLength = getContext().getResources().getDisplayMetrics().widthPixels -
                (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 78, getContext().getResources().getDisplayMetrics()));
        return (textLength / displayLength) > 4;
    }

    /**
     * 安全退出App，清空Activity
     */
    public static void clearActivities() {
        // Finishes every non-null tracked activity without removing it from the list; requires the
        // list created in onCreate for the main process.
        for (ListIterator<Activity> iterator = activities.listIterator(); iterator.hasNext(); ) {
            Activity activity = iterator.next();
            if (activity != null) {
                activity.finish();
            }
        }
    }

    /**
     * 关闭App
     */
    public static void quiteApplication() {

        clearActivities();
    }


    /**
     * Sets the Bugly Beta options for hotfix patches and upgrades, then initializes Bugly with
     * mContext, so it has to run after onCreate assigns mContext. The first check waits 1 * 1000 =
     * 1000 ms, upgrade checks are 60 * 1000 ms (one minute) apart, and patch events go to
     * PatchListener.
     */
    private void configTinker() {
        Beta.enableHotfix = true;
        Beta.autoCheckUpgrade = true;
        Beta.canAutoDownloadPatch = true;
        Beta.canAutoPatch = true;
        Beta.canNotifyUserRestart = true;
        Beta.tipsDialogLayoutId = R.layout.upgrade_dialog;
        Beta.initDelay = 1 * 1000;
        Beta.upgradeCheckPeriod = 60 * 1000;
        Beta.betaPatchListener = new PatchListener(this);
        Bugly.setIsDevelopmentDevice(mContext, false);
        // 这里实现SDK初始化，appId替换成你的在Bugly平台申请的appId
        Bugly.init(mContext, "YOUR_BUGLY_APP_ID", true);
    }



    /**
     * 是否为主进程
     */
    public boolean isMainProcess() {
        // When no running process entry matches, the name is empty and this returns false.
        return getPackageName().equals(getCurrentProcessName());
    }

    /**
     * 获取当前进程名
     */
    private String getCurrentProcessName() {
        int pid = android.os.Process.myPid();
        String processName = "";
        ActivityManager manager = (ActivityManager) getSystemService
                (Context.ACTIVITY_SERVICE);
        if (manager != null) {
            // Scans running processes for this pid; with no match or no ActivityManager the empty
            // string is returned.
            for (ActivityManager.RunningAppProcessInfo process : manager
                    .getRunningAppProcesses()) {
                if (process.pid == pid) {
                    processName = process.processName;
                }
            }
        }
        return processName;
    }

    /**
     * 初始化工具并注册全局异常捕获
     */
    private void initTools() {

        // The shared instance handed out by getGson; it is null before initTools runs and in
        // non-main processes.
        gson = new Gson();

        initLog();
        setComponentCallBack();
        setLifeCallBack();
        StatService.autoTrace(this, true, false);

        // Replaces the default handler for all threads: a TimeoutException on the finalizer
        // watchdog thread is swallowed, and anything else opens ErrorActivity and then ends the
        // process.
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> {
            if (t.getName().equals("FinalizerWatchdogDaemon") && e instanceof TimeoutException) {
                //这个异常忽略
                return;
            }
            Intent intent = new Intent(this, ErrorActivity.class);
            StringWriter stringWriter = new StringWriter();
            PrintWriter printWriter = new PrintWriter(stringWriter);
            e.printStackTrace(printWriter);
            // NEW_TASK is needed to start an activity from the application context, and CLEAR_TASK
            // makes ErrorActivity the only activity in that task.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            // The error screen is requested first; only then is this process killed and exited, so
            // no broken state keeps running.
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(0);

        });
    }

    public static Gson getGson() {
        return gson;
    }


    /**
     * Routes Logger output through LogListener, using a pretty format with the tag log_common_new.
     */
    private void initLog() {
        com.orhanobut.logger.PrettyFormatStrategy.Builder builder = com.orhanobut.logger.PrettyFormatStrategy.newBuilder();
        builder.tag("log_common_new");
        com.orhanobut.logger.PrettyFormatStrategy formatStrategy = builder.build();
        com.orhanobut.logger.Logger.addLogAdapter(new LogListener(this, formatStrategy));
    }


    private void setLifeCallBack() {
        registerActivityLifecycleCallbacks(new LifecycleCallbacks(this));
    }

    private void setComponentCallBack() {
        registerComponentCallbacks(new ConfigCallbacks(this));
    }


    /**
     * 获取当前 activity
     */
    public Activity getCurrentActivity() {

        // Returns the last list entry, or null when the list is missing or empty.
        if (activities != null && !activities.isEmpty()) {
            return activities.get(activities.size() - 1);
        }
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // mApplication and mContext are set first so the static getters and configTinker can use
        // them.
        mApplication = this;
        mContext = getApplicationContext();
        // SDK setup runs only in the main process; other processes skip it, which leaves
        // activities and gson null.
        if (isMainProcess()) {
            configTinker();
            Bugly.init(mApplication, "YOUR_BUGLY_APP_ID", false);
            FastLib.init(this);
            // Created before initTools registers the lifecycle callbacks.
            activities = new LinkedList<>();
            JPushInterface.setDebugMode(false);
            JPushInterface.init(this);
            initTools();
        }
    }


    @Override
    protected void attachBaseContext(Context base) {
        // Runs before onCreate in every process. MultiDex.install has to come before any code from
        // secondary dex files is loaded, and Tinker is installed right after it.
        super.attachBaseContext(base);
        MultiDex.install(base);
        Beta.installTinker();
    }


    /**
     * 重新登录提示框
     */
    public void showDialog(String title, String content) {
        // The cast requires the current activity to be an AppCompatActivity; with no current
        // activity nothing is shown and isLoad stays false.
        final AppCompatActivity currentActivity = (AppCompatActivity) getCurrentActivity();
        if (currentActivity == null) {
            return;
        }
        // Lets only one prompt through until the confirm action clears isLoad.
        if (isLoad) return;
        isLoad = true;
        // The dialog is built once and then reused, so title and content from later calls are ignored.
        if (quitDialog == null) {
            QuitDialog.Builder builder = new QuitDialog.Builder();
            builder.setTitle(title);
            builder.setContent(content);
            builder.setConfirmText("确定");
            builder.setCancelText(null);
            builder.setOnConfirmListener((dialog, view) -> {


                    // Logout sequence: remove shortcuts, clear the cache through CacheCleaner and
                    // the SpUtils data, stop the push service and JPush, and delete the alias with
                    // sequence number 1.
                    removeShortcut();
                    CacheCleaner.clear(AppApplication.this);
                    SpUtils.clear();
                    // 登出时停止推送的service
                    stopService(new Intent(AppApplication.this, MyReceiver.class));
                    // 停止JPush推送并删除Alias
                    JPushInterface.stopPush(AppApplication.this);
                    JPushInterface.deleteAlias(AppApplication.this, 1);
                    // Reset before the activities are finished, so a later expiry can prompt
                    // again.
                    isLoad = false;
                    clearActivities();
                    Intent intent = new Intent(currentActivity, LoginActivity.class);
                    // Login is started from the activity captured when the dialog was built, after
                    // every tracked activity has been told to finish.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    currentActivity.startActivity(intent);
                    ToastUtils.show("请重新登录");

            });
            quitDialog = builder.build();
            quitDialog.setCancelable(false);
        }
        if (null == quitDialog) return;
        // If the dialog fragment is already added, this call dismisses it instead of showing it.
        if (quitDialog.isAdded()) {
            quitDialog.dismiss();
        } else {

            // A fragment already under the quit_login tag is only removed in this call; the dialog
            // is shown only when no such fragment exists.
            Fragment fragment = currentActivity.getFragmentManager().findFragmentByTag("quit_login");
            FragmentTransaction ft1 = currentActivity.getFragmentManager().beginTransaction();
            if (fragment != null)
                ft1.remove(fragment).commit();
            if (fragment == null)
                quitDialog.show(ft1, "quit_login");
        }

    }

    /**
     * 移除App Shortcuts
     */
    private void removeShortcut() {
        // ShortcutManager exists only from API 25, so older devices skip this step.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            ShortcutManager shortcutManager = getSystemService(ShortcutManager.class);
            if (shortcutManager != null) {
                shortcutManager.removeAllDynamicShortcuts();
            }
        }
    }


    /**
     * Returns the Application itself; null before onCreate, as is getApp.
     */
    public static Context getContext() {

        return mApplication;
    }

    /**
     * 返回App的实例
     *
     * @return app
     */
    public static Application getApp() {
        return mApplication;
    }


}
