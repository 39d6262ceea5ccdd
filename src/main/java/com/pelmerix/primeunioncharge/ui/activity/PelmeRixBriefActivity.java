/*
 * Shows the installed app's version name on an about screen and asks a server whether a newer
 * version exists. initUI reads versionName through PackageManager into versionCode, displays it
 * and issues request 9001. doInBackground then fetches a VersionInfoBean via PrivateInfoLogic, and
 * onSuccess compares its appVersion with versionCode using compareVersions. When the server's
 * version is greater, a confirm dialog is shown; its positive button opens the app's page in a
 * specific store app if that app is installed, otherwise a web page.
 */
package com.pelmerix.primeunioncharge.ui.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;

import com.apkfuns.logutils.LogUtils;
import com.pelmerix.primeunioncharge.R;
import com.pelmerix.primeunioncharge.base.BaseActivity;
import com.pelmerix.primeunioncharge.logic.PrivateInfoLogic;
import com.pelmerix.primeunioncharge.model.VersionInfoBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 品牌简介（关于我们）
 */

public class PelmeRixBriefActivity extends BaseActivity {
    /**
     * Created in initUI and used only by doInBackground for the version request.
     */
    private PrivateInfoLogic mPrivateInfoLogic;
    private TextView tv_version;
    /**
     * Holds the versionName string (for example "1.5"), not the integer version code; onSuccess
     * compares it with the server's version.
     */
    private String versionCode;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_brief);
        setShowTitle(true);
        setTitle("关于我们");
        initUI();
    }

    private void initUI() {
        mPrivateInfoLogic = new PrivateInfoLogic();
        tv_version = (TextView) findViewById(R.id.tv_version);
        PackageManager packageManager = getPackageManager();
        try {
            // Flags 0 reads only basic package info; if the lookup fails, versionCode stays null
            // and the label keeps its layout text.
            versionCode = packageManager.getPackageInfo(getPackageName(), 0).versionName;
            tv_version.setText("示例充电 v" + versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // 9001 is the code that both doInBackground and onSuccess switch on for the version check.
        request(9001);
    }

    @Override
    public Object doInBackground(int requestCode) throws Exception {
        // Any request code other than 9001 yields null.
        switch (requestCode) {
            case 9001:
                Log.e("PelmeRixBriefActivity", "到这里没有");
                VersionInfoBean mVersionInfoBean = mPrivateInfoLogic.getVersionInfo();
                Log.e("PelmeRixBriefActivity", mVersionInfoBean.toString());
                System.out.print("mVersionInfoBean:" + mVersionInfoBean);
                LogUtils.e(mVersionInfoBean);
                // The bean returned here arrives as result in onSuccess under the same request
                // code.
                return mVersionInfoBean;
        }
        return null;
    }

    @Override
    public void onSuccess(int requestCode, Object result) {
        switch (requestCode) {
            case 9001:
                VersionInfoBean mVersionInfoBean = (VersionInfoBean) result;
                // A null result leaves the screen unchanged, with no dialog and no toast.
                if (null !=result){
                    // Flag 1 means getResult() carries the server version; any other flag shows
                    // the server's message as a toast instead.
                    if (mVersionInfoBean.getFlag() == 1) {
                        Log.e("ChargeProcessActivity:", mVersionInfoBean.getResult().getAppVersion());
                        Log.e("ChargeProcessActivity:", versionCode);
                        Log.e("ChargeProcessActivity:", mVersionInfoBean.getResult().getAppVersion().compareTo(versionCode) + "");
                        Log.e("ChargeProcessActivity:", mVersionInfoBean.getResult().getAppVersion().compareTo("1.0") + "");
                        Log.e("ChargeProcessActivity:", mVersionInfoBean.getResult().getAppVersion().compareTo("1.5") + "");
                        // Versions are compared part by part as numbers. For example, "1.10"
                        // against "1.9" is positive, so a dialog is offered.
                        if (compareVersions(mVersionInfoBean.getResult().getAppVersion(), versionCode) > 0) {
                            //有版本更新
                            showNormalDialog();
                        }
                    } else {
                        Toast.makeText(mContext, mVersionInfoBean.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                }
                break;
        }
    }

    /**
     * Splits both strings on dots and pads the shorter one with "0" parts, so "1.5" equals
     * "1.5.0". Each part is compared as an integer, falling back to plain string order when either
     * part is not numeric ("1.a" against "1.b" is negative). The first nonzero difference is
     * returned, so callers should use only its sign.
     */
    private static int compareVersions(String a, String b) {
        String[] pa = a.split("\\.");
        String[] pb = b.split("\\.");
        // Loops to the longer length so trailing parts of the longer version still count, for
        // example "1.5.1" against "1.5" is positive.
        for (int i = 0; i < Math.max(pa.length, pb.length); i++) {
            String sa = i < pa.length ? pa[i].trim() : "0";
            String sb = i < pb.length ? pb[i].trim() : "0";
            int c;
            try {
                c = Integer.valueOf(sa).compareTo(Integer.valueOf(sb));
            } catch (NumberFormatException e) {
                c = sa.compareTo(sb);
            }
            // An earlier part decides alone: "2.0" against "1.9" returns at index 0.
            if (c != 0) return c;
        }
        return 0;
    }

    /**
     * Checks for one specific store app by package name and opens the detail page there; without
     * it, a browser is sent to a web page for the same package.
     */
    private void openStorePage() {
        //判断手机中是否有应用宝
        if (isAvilible(this, "com.tencent.android.qqdownloader")) {
            // The application context is passed, which is why launchAppDetail adds
            // FLAG_ACTIVITY_NEW_TASK.
            launchAppDetail(getApplicationContext(), "com.pelmerix.primeunioncharge", "com.tencent.android.qqdownloader");
        } else {
            //没有应用宝时
            Uri uri = Uri.parse("http://a.app.qq.com/o/simple.jsp?pkgname=" + "com.pelmerix.primeunioncharge");
            Intent it = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(it);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * 启动到应用商店app详情界面
     *
     * @param appPkg    目标App的包名
     * @param marketPkg 应用商店包名 ,如果为""则由系统弹出应用商店列表供用户选择,否则调转到目标市场的应用详情界面，
     *                  某些应用商店可能会显示错误
     */
    public static void launchAppDetail(Context context, String appPkg, String marketPkg) {
        try {
            if (TextUtils.isEmpty(appPkg)) return;

            Uri uri = Uri.parse("market://details?id=" + appPkg);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            if (!TextUtils.isEmpty(marketPkg)) {
                intent.setPackage(marketPkg);
            }
            // Needed because the caller may pass a non-Activity context, which cannot start an
            // activity without a new task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 判断手机中是否存在指定包名的程序
     */
    public static boolean isAvilible(Context context, String packageName) {
        final PackageManager packageManager = context.getPackageManager();//获取packagemanager
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);//获取所有已安装程序的包信息
        List<String> pName = new ArrayList<String>();//用于存储所有已安装程序的包名
        //从pinfo中将包名字逐一取出，压入pName list中
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                pName.add(pn);
            }
        }
        return pName.contains(packageName);//判断pName中是否有目标程序的包名，有TRUE，没有FALSE
    }

    /**
     * Builds a two-button confirm dialog: the positive button calls openStorePage, the negative
     * one only closes the dialog.
     */
    private void showNormalDialog() {
        final AlertDialog.Builder normalDialog =
                new AlertDialog.Builder(this);
        normalDialog.setMessage("您是否要更新最新版本");
        normalDialog.setPositiveButton("确定",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        openStorePage();
                    }
                });
        normalDialog.setNegativeButton("关闭",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
        // 显示
        normalDialog.show();

    }
}
