/*
 * Wraps two private SharedPreferences files in static helpers. The first is a general store for
 * login, user and app flags. The second maps an order id to a start time. Both files are opened
 * once in the static initializer through BaseApplication.getInstance(), so the live application
 * must be available before any member of this class is first used. Every write uses commit(),
 * which saves to disk synchronously on the calling thread instead of queuing the write as apply()
 * would.
 */
package com.pelmerix.primeunioncharge.base.store;

import android.app.Activity;
import android.content.SharedPreferences;

import com.pelmerix.primeunioncharge.base.BaseApplication;

/**
 * App内缓存临时信息
 */
public class TheSharePrefencesManager {

    /**
     * The general store, opened from SHARE_PREF_NAME. All the put, get, remove and clean overloads
     * act on this file only.
     */
    private static SharedPreferences preferences;
    /**
     * A separate file, so clean() on the general store leaves the recorded start times in place.
     */
    private static SharedPreferences start_time_tmp_sp;


    public static final String SHARE_PREF_NAME = "PUChargeSharePrefencesManager";
    public static final String ST_TMP_PREF_NAME = "ST_Tmp_SharePrefencesManager";

    /** 登录参数 **/
    public static final String KEY_USERNAME = "username";
    public static final String KEY_PASSWORD = "password";
    public static final String KEY_AUTOLOGIN = "is_auto_login";
    public static final String KEY_HEADER = "header_url";

    /** 是否已经登录 **/
    public static final String KEY_IS_LOGIN = "is_login";
    /** 是否已经选择登录密码 **/
    public static final String KEY_IS_SELECT = "is_select_password";
    /** user信息 **/
    // Uid
    public static final String USER_ID = "userid";
    // 电话号码
    public static final String KEY_NUMBER = "phone_number";
    // Token
    public static final String TOKEN = "token";
    // "手机号码"
    public static final String KEY_MOBILE = "mobile";
    // "首次充值"
    public static final String KEY_FIRSTRECHAREGE = "first_recharge";
    // 当前钱包余额
    public static final String KEY_BALANCE = "balance";
    // 当前优惠券余额
    public static final String KEY_COUPON = "coupon";
    // staffid
    public static final String KEY_STAFFID = "staffid";
    // 积分
    public static final String KEY_SCORE = "score";
    // 是否为首次安装
    public static final String IS_FIRST = "is_first";

    public static final String IS_FIRSTOPENMAP = "IS_FIRSTOPENMAP";
    // 是否为达到一定的时间
    public static final String TIMERWORLDCUPDIALOG = "TIMERWORLDCUPDIALOG";
    // 是否点击世界杯
    public static final String WORDLDCUPISOPEN = "WORDLDCUPISOPEN";




    // 减少二氧化碳
    public static final String KEY_REDUCE_CARBON = "reduceCarbon";

    //动力充电
    public static final String KEY_POWER_CHARGE = "power_charge";

    public static final String INTEGRAL_VAVLE = "integral_vavle";

    public static final String KEY_IS_CHECK_UPDATE = "is_check_update";
    public static final String KEY_IS_FORCE_UPDATE = "is_force_update";

    public static final String KEY_IS_FIRST_IN_APP = "is_first_in_app";

    public static final String KEY_PUSH_NOTIFICTION = "push_notifiction";

    /**
     * 存入布尔值(同步提交)
     *
     * @param key   键
     * @param value 值
     */
    public static void put(String key, boolean value) {
        // commit() blocks the calling thread until the value is written, and its boolean success
        // result is discarded here.
        preferences.edit().putBoolean(key, value).commit();
    }

    /**
     * 存入int值(同步提交)
     *
     * @param key   键
     * @param value 值
     */
    public static void put(String key, int value) {
        preferences.edit().putInt(key, value).commit();
    }

    /**
     * 存入long值(同步提交)
     *
     * @param key   键
     * @param value 值
     */
    public static void put(String key, long value) {
        preferences.edit().putLong(key, value).commit();
    }

    /**
     * 存入String文本(同步提交)
     *
     * @param key   键
     * @param value 值
     */
    public static void put(String key, String value) {
        preferences.edit().putString(key, value).commit();
    }

    /**
     * 获取布尔值
     *
     * @param key       键
     * @param def_value 默认值
     * @return 值
     */
    public static boolean get(String key, boolean def_value) {
        // Returns def_value when the key is absent. Reading a key that was stored as a different
        // type throws ClassCastException.
        return preferences.getBoolean(key, def_value);
    }

    /**
     * 获取int值
     *
     * @param key       键
     * @param def_value 默认值
     * @return 值
     */
    public static int get(String key, int def_value) {
        return preferences.getInt(key, def_value);
    }

    /**
     * 获取long值
     *
     * @param key       键
     * @param def_value 默认值
     * @return 值
     */
    public static long get(String key, long def_value) {
        return preferences.getLong(key, def_value);
    }

    /**
     * 获取String文本
     *
     * @param key       键
     * @param def_value 默认值
     * @return 值
     */
    public static String get(String key, String def_value) {
        return preferences.getString(key, def_value);
    }

    /**
     * Removes a key from the general store only. Start times are removed with removeStartTime.
     */
    public static void remove(String key) {
        preferences.edit().remove(key).commit();
    }

    /**
     * Wipes every key in the general store, including the login state and first-install flags such
     * as IS_FIRST. The start-time file is not touched.
     */
    public static void clean() {
        preferences.edit().clear().commit();
    }

    static {
        // MODE_PRIVATE makes both files readable only by this app.
        preferences = BaseApplication.getInstance().getSharedPreferences(
                SHARE_PREF_NAME, Activity.MODE_PRIVATE);
        start_time_tmp_sp = BaseApplication.getInstance().getSharedPreferences(
                ST_TMP_PREF_NAME, Activity.MODE_PRIVATE);
    }

    public static void putStartTime(long baseOrderID, long startTime) {
        // The long order id becomes its decimal string to form the key, so id 1024 is stored under
        // "1024". Saving again for the same id overwrites the earlier time.
        start_time_tmp_sp.edit().putLong(baseOrderID+"", startTime).commit();
    }

    public static long getStartTime(long baseOrderID) {
        // Returns 0 when no time is stored for the id, so a caller cannot tell a missing entry
        // from a stored value of 0.
        return start_time_tmp_sp.getLong(baseOrderID+"", 0L);
    }

    public static void removeStartTime(long baseOrderID) {

        // Removing an id that was never stored leaves the file unchanged.
        start_time_tmp_sp.edit().remove(baseOrderID+"").commit();
    }
}
