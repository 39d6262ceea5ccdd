package com.pelmerix.primeunioncharge.core.common;

import android.content.Context;

import java.io.File;

/**
 * 捕获全局错误日志接口
 */

public interface APPOnCrashListener {

    //程序导常停止 弹框提示
    //捕获异常 可 上传到服务器
    void onCrashDialog(Context context) ;
    void onCrashPost(String threadName, File crashFile);

}
