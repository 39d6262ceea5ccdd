/*
 * Sends two signed JSON POST requests about charging sites: a search for sites around a
 * coordinate, and a request that adds a site to a user's favorites or removes it. Both methods
 * build an insertion-ordered map of fields and add the access key. They then sign the map through
 * SignHelp and MD5, append the result as "sign", and POST the JSON through TheOkhttpManager, which
 * parses the reply into the given response class.
 */
package com.pelmerix.primeunioncharge.logic;

import com.apkfuns.logutils.LogUtils;
import com.pelmerix.primeunioncharge.http.okhttp.TheHTTPConfig;
import com.pelmerix.primeunioncharge.http.okhttp.TheOkhttpManager;
import com.pelmerix.primeunioncharge.model.charge.collection.CollectionRequestResponse;
import com.pelmerix.primeunioncharge.model.charge.position.ChargePositionResponse;
import com.pelmerix.primeunioncharge.utils.GsonUtil;
import com.pelmerix.primeunioncharge.utils.MD5Util;
import com.pelmerix.primeunioncharge.utils.SignHelp;

import java.util.LinkedHashMap;

import okhttp3.RequestBody;

public class ChargePositionLogic {

    //附近站点
    public ChargePositionResponse getPosition(double lng, double lat, String city, boolean enabled, boolean available) {
        // Fields go in as lng, lat, city, enabled and available; the doubles and booleans are
        // boxed into the map, and that order is what any iteration for signing sees.
        LinkedHashMap<String, Object> params_map = new LinkedHashMap<>();

        //请求地址
        String url = TheHTTPConfig.HOME_URL + "/site";
        //请求体
        params_map.put("lng", lng);
        params_map.put("lat", lat);
        // city is put even when it is null, since LinkedHashMap accepts null values.
        params_map.put("city", city);
        params_map.put("enabled", enabled);
        params_map.put("available", available);
        //公钥
        params_map.put("accessKeyId", "YOUR_ACCESS_KEY_ID");
        //签名
        String sign = SignHelp.getSign(params_map);

        String md5Sign = MD5Util.getMD5(sign);
        params_map.put("sign", md5Sign);
        //json传入body
        String reqData = GsonUtil.beanToJson(params_map);
        RequestBody formBody = RequestBody.create(TheHTTPConfig.MEDIA_TYPE_JSON, reqData);

        ChargePositionResponse chargePositionResponse = TheOkhttpManager.getOkhttpManager().
                post(url, formBody, ChargePositionResponse.class);

        return chargePositionResponse;
    }

    //收藏或取消收藏站点
    public CollectionRequestResponse requestCollection(String userId, String siteId, String title, String address, int operateFlag) {
        // operateFlag is sent exactly as given; this method does not decide which value adds a
        // favorite and which removes one.
        LinkedHashMap<String, Object> params_map = new LinkedHashMap<>();

        //请求地址
        String url = TheHTTPConfig.HOME_URL + TheHTTPConfig.PERSONAL + "/collectionSite";
        //请求体
        params_map.put("userId", userId);
        params_map.put("siteId", siteId);
        params_map.put("title", title);
        params_map.put("address", address);
        params_map.put("operateFlag", operateFlag);
        // The flag is logged before the access key and signature are added.
        LogUtils.e("ChargePositionLogic", "operateFlag:" + operateFlag);
        //公钥
        params_map.put("accessKeyId", "YOUR_ACCESS_KEY_ID");
        //签名
        String sign = SignHelp.getSign(params_map);

        // The signature covers userId, siteId, title, address, operateFlag and accessKeyId in that
        // order, and is computed before "sign" itself is added.
        String md5Sign = MD5Util.getMD5(sign);
        params_map.put("sign", md5Sign);
        //json传入body
        String reqData = GsonUtil.beanToJson(params_map);
        RequestBody formBody = RequestBody.create(TheHTTPConfig.MEDIA_TYPE_JSON, reqData);

        CollectionRequestResponse chargePositionResponse = TheOkhttpManager.getOkhttpManager().
                post(url, formBody, CollectionRequestResponse.class);

        return chargePositionResponse;
    }
}
