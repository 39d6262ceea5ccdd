package com.zl.newenergy.utils;

import android.text.TextUtils;

public class LoginUtils {

    /** A session is stored (the login answer's accessToken). */
    public static boolean isLogin() {
        return !TextUtils.isEmpty(SpUtils.getString("accessToken", ""));
    }
}
