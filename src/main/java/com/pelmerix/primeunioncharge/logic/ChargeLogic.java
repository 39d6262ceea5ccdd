/*
 * Wraps the charging backend's signed JSON endpoints: charge records, charge progress, site
 * detail, favorite sites, starting and stopping a charge, opening a Bluetooth lock, bill lists and
 * a recharge record detail. Every method follows one fixed sequence. It puts the call's fields
 * into an insertion-ordered map and adds the access key. It then signs the map with SignHelp and
 * stores the MD5 of that signature as "sign". Finally it serializes the map to JSON and POSTs it
 * through the shared TheOkhttpManager, which parses the reply into the class passed in. Paths
 * start from TheHTTPConfig.HOME_URL, sometimes followed by the CHARGE, SITE or PERSONAL segment.
 * The class holds no fields, so each call stands alone.
 */
package com.pelmerix.primeunioncharge.logic;

import android.util.Log;

import com.apkfuns.logutils.LogUtils;
import com.pelmerix.primeunioncharge.http.okhttp.TheHTTPConfig;
import com.pelmerix.primeunioncharge.http.okhttp.TheOkhttpManager;
import com.pelmerix.primeunioncharge.model.ZDMXBean;
import com.pelmerix.primeunioncharge.model.base.BaseResponse;
import com.pelmerix.primeunioncharge.model.charge.ChageStopBean;
import com.pelmerix.primeunioncharge.model.charge.ChargeProBean;
import com.pelmerix.primeunioncharge.model.charge.ChargeStartBean;
import com.pelmerix.primeunioncharge.model.charge.collection.CollectionSiteResponse;
import com.pelmerix.primeunioncharge.model.charge.detail.ChargeDetailResponse;
import com.pelmerix.primeunioncharge.model.charge.detail.RechargeDetailBean;
import com.pelmerix.primeunioncharge.model.charge.record.ChargeRecordResponse;
import com.pelmerix.primeunioncharge.utils.GsonUtil;
import com.pelmerix.primeunioncharge.utils.MD5Util;
import com.pelmerix.primeunioncharge.utils.SignHelp;

import java.util.LinkedHashMap;

import okhttp3.RequestBody;

/**
 * Because there is no instance state, a new ChargeLogic per caller behaves the same as a shared
 * one.
 */
public class ChargeLogic {

    //充电记录
    public ChargeRecordResponse getRecordList(String userId, int number, String token) {
        // Charge records use the path HOME_URL + CHARGE + /findRecordList, with userId and then
        // number as the signed fields.
        LinkedHashMap<String, Object> params_map = new LinkedHashMap<>();

        //请求地址
        String url = TheHTTPConfig.HOME_URL + TheHTTPConfig.CHARGE + "/findRecordList";
        //请求体
        params_map.put("userId", userId);
        params_map.put("number", number);
        //公钥
        params_map.put("accessKeyId", "YOUR_ACCESS_KEY_ID");
        //签名
        String sign = SignHelp.getSign(params_map);

        // The signature covers userId, number and accessKeyId only; "sign" must be put after
        // getSign runs, or it would be included in its own input.
        String md5Sign = MD5Util.getMD5(sign);
        params_map.put("sign", md5Sign);
        //json传入body
        String reqData = GsonUtil.beanToJson(params_map);
        RequestBody formBody = RequestBody.create(TheHTTPConfig.MEDIA_TYPE_JSON, reqData);

        // post returns the parsed ChargeRecordResponse directly rather than through a callback, so
        // this method hands back whatever the manager produced for that class.
        ChargeRecordResponse chargeRecordResponse = TheOkhttpManager.getOkhttpManager().
                post(url, formBody, ChargeRecordResponse.class);

        return chargeRecordResponse;
    }

    // 充电进度
    public ChargeProBean getProcssInfo(String chargeId, String token) {
        // Progress is requested with only chargeId and the access key signed; no user id is part
        // of this request.
        LinkedHashMap<String, Object> params_map = new LinkedHashMap<>();

        //请求地址
        String url = TheHTTPConfig.HOME_URL + TheHTTPConfig.CHARGE + "/findRecord";
        //请求体
        params_map.put("chargeId", chargeId);
        //公钥
        params_map.put("accessKeyId", "YOUR_ACCESS_KEY_ID");
        //签名
        String sign = SignHelp.getSign(params_map);

        String md5Sign = MD5Util.getMD5(sign);
        params_map.put("sign", md5Sign);
        //json传入body
        String reqData = GsonUtil.beanToJson(params_map);
        RequestBody formBody = RequestBody.create(TheHTTPConfig.MEDIA_TYPE_JSON, reqData);

        ChargeProBean mChargeProBean = TheOkhttpManager.getOkhttpManager().
                post(url, formBody, ChargeProBean.class);

        return mChargeProBean;
    }


    // 站点详情
    public ChargeDetailResponse getChargeDetailInfo(String siteId, String userId, String token) {
        // Site detail sends siteId and then userId before the access key, under the SITE segment
        // rather than CHARGE.
        LinkedHashMap<String, Object> params_map = new LinkedHashMap<>();

        //请求地址
        String url = TheHTTPConfig.HOME_URL + TheHTTPConfig.SITE + "/detail";
        //请求体
        params_map.put("siteId", siteId);
        params_map.put("userId", userId);
        //公钥
        params_map.put("accessKeyId", "YOUR_ACCESS_KEY_ID");
        //签名
        String sign = SignHelp.getSign(params_map);

        String md5Sign = MD5Util.getMD5(sign);
        params_map.put("sign", md5Sign);
        //json传入body
        String reqData = GsonUtil.beanToJson(params_map);
        RequestBody formBody = RequestBody.create(TheHTTPConfig.MEDIA_TYPE_JSON, reqData);

        ChargeDetailResponse chargeDetailResponse = TheOkhttpManager.getOkhttpManager().
                post(url, formBody, ChargeDetailResponse.class);
        // LogUtils prints the parsed response object before it is returned.
        LogUtils.e(chargeDetailResponse);
        return chargeDetailResponse;
    }

    //收藏站点列表
    public CollectionSiteResponse getCollectionSiteList(String userId, int number, String token) {
        // Favorite sites are listed under the PERSONAL segment; userId and number are signed in
        // that order.
        LinkedHashMap<String, Object> params_map = new LinkedHashMap<>();

        //请求地址
        String url = TheHTTPConfig.HOME_URL + TheHTTPConfig.PERSONAL + "/getFavoritesSiteList";
        //请求体
        params_map.put("userId", userId);
        params_map.put("number", number);
        //公钥
        params_map.put("accessKeyId", "YOUR_ACCESS_KEY_ID");
        //签名
        String sign = SignHelp.getSign(params_map);

        String md5Sign = MD5Util.getMD5(sign);
        params_map.put("sign", md5Sign);
        //json传入body
        String reqData = GsonUtil.beanToJson(params_map);
        RequestBody formBody = RequestBody.create(TheHTTPConfig.MEDIA_TYPE_JSON, reqData);

        CollectionSiteResponse collectionSiteBean = TheOkhttpManager.getOkhttpManager().
                post(url, formBody, CollectionSiteResponse.class);
        // The URL is logged only after post has returned.
        Log.e("url@#@#$@$@#$@", "" + url);
        return collectionSiteBean;
    }


    //停止充电
    public ChageStopBean StopCharge(String chargeId, String userId) {

        // Stopping a charge signs chargeId and then userId under HOME_URL + CHARGE + /stop.
        LinkedHashMap<String, Object> params_map = new LinkedHashMap<>();

        //请求地址
        String url = TheHTTPConfig.HOME_URL + TheHTTPConfig.CHARGE + "/stop";
        //请求体
        params_map.put("chargeId", chargeId);
        params_map.put("userId", userId);
        //公钥
        params_map.put("accessKeyId", "YOUR_ACCESS_KEY_ID");
        //签名
        String sign = SignHelp.getSign(params_map);

        String md5Sign = MD5Util.getMD5(sign);
        params_map.put("sign", md5Sign);
        // The map printed here already contains the sign entry, because it is logged after the put
        // above.
        Log.e("ChageStopBean", params_map.toString());
        //json传入body
        String reqData = GsonUtil.beanToJson(params_map);
        RequestBody formBody = RequestBody.create(TheHTTPConfig.MEDIA_TYPE_JSON, reqData);

        ChageStopBean chargeStopResponse = TheOkhttpManager.getOkhttpManager().
                post(url, formBody, ChageStopBean.class);

        return chargeStopResponse;
    }

    /***
     * 开启蓝牙锁
     *
     */
    public BaseResponse OpenBluetoothLock(String deviceId, int findType, int port) {

        // This overload puts port after findType, so the signed fields are deviceId, findType,
        // port and accessKeyId in that order; the path is HOME_URL + /lock/findLock with no
        // segment.
        LinkedHashMap<String, Object> params_map = new LinkedHashMap<>();

        //请求地址
        String url = TheHTTPConfig.HOME_URL + "/lock/findLock";
        //请求体
        params_map.put("deviceId", deviceId);
        params_map.put("findType", findType);
        // port is stored as a boxed Integer, and any int value, including 0, is signed and sent.
        params_map.put("port", port);
        //公钥
        params_map.put("accessKeyId", "YOUR_ACCESS_KEY_ID");
        //签名
        String sign = SignHelp.getSign(params_map);

        String md5Sign = MD5Util.getMD5(sign);
        params_map.put("sign", md5Sign);
        Log.e("ChageStopBean", params_map.toString());
        //json传入body
        String reqData = GsonUtil.beanToJson(params_map);
        RequestBody formBody = RequestBody.create(TheHTTPConfig.MEDIA_TYPE_JSON, reqData);

        BaseResponse mBaseResponse = TheOkhttpManager.getOkhttpManager().
                post(url, formBody, BaseResponse.class);

        return mBaseResponse;
    }

    /***
     * 开启蓝牙锁
     *
     */
    public BaseResponse OpenBluetoothLock(String deviceId, int findType) {

        // Without port, the reply from the same path is parsed as BaseResponse.
        LinkedHashMap<String, Object> params_map = new LinkedHashMap<>();

        //请求地址
        String url = TheHTTPConfig.HOME_URL + "/lock/findLock";
        //请求体
        params_map.put("deviceId", deviceId);
        // Only deviceId and findType come before accessKeyId here, so for the same device the
        // signature differs from the one the three-argument overload produces.
        params_map.put("findType", findType);
        //公钥
        params_map.put("accessKeyId", "YOUR_ACCESS_KEY_ID");
        //签名
        String sign = SignHelp.getSign(params_map);

        String md5Sign = MD5Util.getMD5(sign);
        params_map.put("sign", md5Sign);
        Log.e("ChageStopBean", params_map.toString());
        //json传入body
        String reqData = GsonUtil.beanToJson(params_map);
        RequestBody formBody = RequestBody.create(TheHTTPConfig.MEDIA_TYPE_JSON, reqData);

        BaseResponse mBaseResponse = TheOkhttpManager.getOkhttpManager().
                post(url, formBody, BaseResponse.class);

        return mBaseResponse;
    }

    //开启充电
    public ChargeStartBean StartCharge(String qr_code, String userId, String accessKeyId) {

        // Starting a charge signs qr_code and then userId under HOME_URL + CHARGE + /start, and
        // the reply is parsed as ChargeStartBean.
        LinkedHashMap<String, Object> params_map = new LinkedHashMap<>();

        //请求地址
        String url = TheHTTPConfig.HOME_URL + TheHTTPConfig.CHARGE + "/start";
        //请求体
        params_map.put("qr_code", qr_code);
        params_map.put("userId", userId);
        //公钥
        params_map.put("accessKeyId", "YOUR_ACCESS_KEY_ID");
        //签名
        String sign = SignHelp.getSign(params_map);

        String md5Sign = MD5Util.getMD5(sign);
        params_map.put("sign", md5Sign);
        //json传入body
        String reqData = GsonUtil.beanToJson(params_map);
        RequestBody formBody = RequestBody.create(TheHTTPConfig.MEDIA_TYPE_JSON, reqData);

        ChargeStartBean mChargeStartBean = TheOkhttpManager.getOkhttpManager().
                post(url, formBody, ChargeStartBean.class);

        return mChargeStartBean;
    }


    //开启充电
    public ChargeStartBean StartCharge(String qr_code, String userId, String accessKeyId, int port) {

        LinkedHashMap<String, Object> params_map = new LinkedHashMap<>();

        //请求地址
        String url = TheHTTPConfig.HOME_URL + TheHTTPConfig.CHARGE + "/start";
        //请求体
        params_map.put("qr_code", qr_code);
        params_map.put("userId", userId);
        // port sits between userId and accessKeyId; apart from that key, this request matches the
        // three-argument StartCharge.
        params_map.put("port", port);
        //公钥
        params_map.put("accessKeyId", "YOUR_ACCESS_KEY_ID");
        //签名
        String sign = SignHelp.getSign(params_map);

        String md5Sign = MD5Util.getMD5(sign);
        params_map.put("sign", md5Sign);
        //json传入body
        String reqData = GsonUtil.beanToJson(params_map);
        RequestBody formBody = RequestBody.create(TheHTTPConfig.MEDIA_TYPE_JSON, reqData);

        ChargeStartBean mChargeStartBean = TheOkhttpManager.getOkhttpManager().
                post(url, formBody, ChargeStartBean.class);

        return mChargeStartBean;
    }


    //账单明细
    public ZDMXBean getCZList(String userId, int number, String token) {
        // The bill list path is written out in full as /personal/getBillRecordList instead of
        // being built from TheHTTPConfig.PERSONAL.
        LinkedHashMap<String, Object> params_map = new LinkedHashMap<>();

        //请求地址
        String url = TheHTTPConfig.HOME_URL + "/personal/getBillRecordList";
        //请求体
        params_map.put("userId", userId);
        params_map.put("number", number);
        //公钥
        params_map.put("accessKeyId", "YOUR_ACCESS_KEY_ID");
        //签名
        String sign = SignHelp.getSign(params_map);

        String md5Sign = MD5Util.getMD5(sign);
        params_map.put("sign", md5Sign);
        //json传入body
        String reqData = GsonUtil.beanToJson(params_map);
        RequestBody formBody = RequestBody.create(TheHTTPConfig.MEDIA_TYPE_JSON, reqData);

        // Both logs around the call print userId, so they only show that the call was reached and
        // that post returned.
        Log.e("ChargeRecordResponse", "ChargeRecordResponse:到这里没有:" + userId);
        ZDMXBean zdResponse = TheOkhttpManager.getOkhttpManager().
                post(url, formBody, ZDMXBean.class);

        Log.e("ChargeRecordResponse", "ChargeRecordResponse:到这里没有2222:" + userId);
        return zdResponse;
    }


    //充值记录详情
    public RechargeDetailBean getRechargeDatails(String billId) {
        // A recharge record is looked up by billId alone at HOME_URL + /getChargeRecord.
        LinkedHashMap<String, Object> params_map = new LinkedHashMap<>();

        //请求地址
        String url = TheHTTPConfig.HOME_URL + "/getChargeRecord";
        //请求体
        params_map.put("billId", billId);
        //公钥
        params_map.put("accessKeyId", "YOUR_ACCESS_KEY_ID");
        //签名
        String sign = SignHelp.getSign(params_map);

        String md5Sign = MD5Util.getMD5(sign);
        params_map.put("sign", md5Sign);
        //json传入body
        String reqData = GsonUtil.beanToJson(params_map);
        RequestBody formBody = RequestBody.create(TheHTTPConfig.MEDIA_TYPE_JSON, reqData);

        Log.e("ChargeRecordResponse", "ChargeRecordResponse:到这里没有:" + formBody.toString());
        RechargeDetailBean mRechargeDetailBean = TheOkhttpManager.getOkhttpManager().
                post(url, formBody, RechargeDetailBean.class);

        // The parsed RechargeDetailBean is logged before it is returned.
        Log.e("ChargeRecordResponse", "ChargeRecordResponse:到这里没有2222:" + mRechargeDetailBean);
        return mRechargeDetailBean;
    }
}
