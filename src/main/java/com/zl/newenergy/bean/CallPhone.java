/*
 * Bridges JavaScript in a web page to native actions of AgentWebActivity: payment values go to the
 * activity's requestPay, share requests download an image, copy it to external storage and hand a
 * decoded bitmap to WxShareUtil, and other calls dial, navigate back or return the stored secret.
 * The activity is held through a WeakReference and each method that needs it checks it first, so
 * those calls do nothing once it is collected. Only the activity constructor sets mActivity and
 * mShareUtil; dialing and the secret methods work without them.
 */
package com.zl.newenergy.bean;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.support.design.widget.BottomSheetDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.JavascriptInterface;

import com.pelmerix.primeunioncharge.R;
import com.zl.newenergy.base.AppApplication;
import com.zl.newenergy.base.ImageLoader;
import com.zl.newenergy.ui.activity.AgentWebActivity;
import com.zl.newenergy.utils.DialUtil;
import com.zl.newenergy.utils.RxSchedulers;
import com.zl.newenergy.utils.SpUtils;
import com.zl.newenergy.utils.ToastUtils;
import com.zl.newenergy.utils.WxShareUtil;
import com.sollevia.fastlib.utils.ImageUtils;
import com.sollevia.fastlib.utils.Md5Utils;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;

/**
 * JS交互工具
 */
public class CallPhone {

    private WxShareUtil mShareUtil;
    private WeakReference<AgentWebActivity> mActivity;


    public CallPhone() {

    }

    public CallPhone(AgentWebActivity activity) {
        mActivity = new WeakReference<>(activity);
        if (mActivity.get() != null) {
            mShareUtil = new WxShareUtil(mActivity.get());
        }
    }

    /**
     * JS 传递参数给native
     */
    @JavascriptInterface
    public void showInfoFromJs(String masterBizNo, String outTradeNo, String authNo, String fundAuthNo) {
        // Four-value overload; JavaScript callers select an overload by the number of arguments
        // passed.
        if (mActivity.get() != null) {
            mActivity.get().requestPay(masterBizNo, outTradeNo, authNo, fundAuthNo);

        }

    }

    /**
     * Three-value overload; requestPay receives the values reordered as orderNo, amount, payType.
     */
    @JavascriptInterface
    public void showInfoFromJs(String payType, String orderNo, String amount) {
        if (mActivity.get() != null) {
            mActivity.get().requestPay(orderNo, amount, payType);
        }
    }

    /**
     * JS 传递参数给native –分享
     * shareWX 为 true 时弹窗选择分享到微信好友或朋友圈，否则按 shareType 直接分享
     */

    @JavascriptInterface
    public void appAndweb__appShareWeb(String shareId, String shareUrl, String shareTitle, String shareContent,
            String shareImage, String shareType, boolean shareWX, String type) {
        if (mActivity.get() == null) {
            return;
        }
        // scene 0：微信好友，1：朋友圈
        if (!shareWX) {
            // Any shareType other than "chat", including null, shares to moments as scene 1.
            if (TextUtils.equals(shareType, "chat")) {
                shareToChat(0, shareId, shareUrl, shareTitle, shareContent, shareImage,
                        type, null);
            } else {
                shareToChat(1, shareId, shareUrl, shareTitle, shareContent, shareImage,
                        type, null);
            }
        } else {
            // With shareWX the user picks the scene; the dialog is passed along so the share path
            // closes it after the attempt, while cancel closes it without sharing.
            final BottomSheetDialog dialog = new BottomSheetDialog(mActivity.get());
            View view = LayoutInflater.from(mActivity.get()).inflate(R.layout.dialog_choose_share, null);
            dialog.setContentView(view);
            view.findViewById(R.id.layout_wechat).setOnClickListener(v -> {
                shareToChat(0, shareId, shareUrl, shareTitle, shareContent, shareImage,
                        type, dialog);
            });
            view.findViewById(R.id.layout_moments).setOnClickListener(v -> {
                shareToChat(1, shareId, shareUrl, shareTitle, shareContent, shareImage,
                        type, dialog);
            });
            view.findViewById(R.id.tv_cancel).setOnClickListener(v -> {
                dialog.cancel();
            });
            dialog.show();
        }
    }

    private void shareToChat(int scene, String shareId, String shareUrl, String shareTitle, String shareContent,
            String shareImage, String type, BottomSheetDialog dialog) {
        // Download and file copy run inside the Observable so that any exception, including the
        // RuntimeException from copy, reaches the error handler below.
        Observable.create((ObservableOnSubscribe<File>) e -> {
            if (mActivity.get() == null) {
                return;
            }
            File image = ImageLoader.with(mActivity.get()).asFile().load(shareImage)
                    .submit(Integer.MIN_VALUE, Integer.MIN_VALUE).get();
            e.onNext(saveImage(image, shareImage));
        }).compose(RxSchedulers.<File>applySchedulers()).subscribe(file -> {
            Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
            int[] imageSize = ImageUtils.getImageSize(file.getAbsolutePath());
            // Example: scene 0 with type "h5" shares a webpage with target 1; scene 0 with any
            // other type shares a mini program and also passes the image dimensions; scene 1
            // shares a webpage with target 2.
            if (scene == 0) {
                if (!TextUtils.isEmpty(type) && TextUtils.equals(type, "h5")) {
                    mShareUtil.shareWebpage(shareId, shareTitle, shareContent, bitmap,1);
                } else {
                    mShareUtil.shareMiniProgram(shareId, shareUrl, shareTitle, shareContent, bitmap,imageSize);
                }
            } else {
                mShareUtil.shareWebpage(shareId, shareTitle, shareContent, bitmap,2);
            }
            if (dialog != null) {
                dialog.dismiss();
            }
        }, throwable -> {
            // Load and copy failures end here with the same toast, and the dialog, if one was
            // passed, is closed.
            ToastUtils.show("暂不支持分享");
            if (dialog != null) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Names the copy by the MD5 of the image key plus an extension, so the same URL always maps to
     * the same file under img and a repeat share overwrites it; a key ending in ".png" gets
     * ".png", while ".webp" or a URL with a query string gets ".jpg".
     */
    private File saveImage(File source, String key) {
        File sdcard = Environment.getExternalStorageDirectory();
        File dir = new File(sdcard, "img");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        String name = Md5Utils.encode(key);
        if (key.endsWith(".png")) {
            name += ".png";
        } else {
            name += ".jpg";
        }
        File file = new File(dir, name);
        copy(source, file);
        return file;
    }

    /**
     * Streams the source into the target through a 1024-byte buffer until read returns -1 at end
     * of file; any failure is rethrown unchecked so callers inside Rx see it as an error.
     */
    public void copy(File sourceFile, File targetFile) {
        FileInputStream fi = null;
        FileOutputStream fo = null;
        try {
            fi = new FileInputStream(sourceFile);
            fo = new FileOutputStream(targetFile);
            byte[] bf = new byte[1024];
            int len = 0;
            while ((len = fi.read(bf)) > 0) {
                fo.write(bf, 0, len);
            }
        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        } finally {
            try {
                fi.close();
                fo.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @JavascriptInterface
    public void backToApp(String value) {
        if (mActivity.get() != null) {
            // value must be a decimal integer string; anything else makes parseInt throw
            // NumberFormatException.
            DialUtil.backTo(mActivity.get(), Integer.parseInt(value));
        }
    }

    /*
    给出一个点击拨打电话的链接执行方法，方法内部需要调用手机本地的界面去拨打电话
     */
    @JavascriptInterface
    public void callPhone(String phone) {
        // Nothing starts when getDialIntent gives null or no app resolves the intent;
        // FLAG_ACTIVITY_NEW_TASK is needed because the start comes from the application context,
        // not an activity.
        Intent intent = DialUtil.getDialIntent(phone);
        if (intent != null && intent.resolveActivity(AppApplication.getApp().getPackageManager()) != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            AppApplication.getApp().startActivity(intent);
        }
    }

    /**
     * 发送 SendCookieBean 事件，并把保存的 secret 返回给 JS
     */
    @JavascriptInterface
    public String appAndweb__getAppCookieFirst() {
        EventBus.getDefault().post(new SendCookieBean());

        // Returns the value saved under "secret", or an empty string when none is stored; the read
        // happens after the event is posted.
        return SpUtils.getString("secret", "");
    }

    @JavascriptInterface
    public String getAppSecret() {

        return SpUtils.getString("secret", "");
    }

}
