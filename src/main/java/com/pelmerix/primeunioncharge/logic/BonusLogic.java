/*
 * Builds signed JSON requests for two user endpoints and posts them synchronously through
 * TheOkhttpManager. Each method fills an insertion-ordered map with its parameters and
 * accessKeyId, derives a sign from that map, adds sign last, turns the map into JSON and parses
 * the reply into a response class. A request that fails with IOException returns null.
 */
package com.pelmerix.primeunioncharge.logic;

import com.apkfuns.logutils.LogUtils;
import com.pelmerix.primeunioncharge.http.okhttp.TheHTTPConfig;
import com.pelmerix.primeunioncharge.http.okhttp.TheOkhttpManager;
import com.pelmerix.primeunioncharge.model.IntegralDetailBean;
import com.pelmerix.primeunioncharge.model.bonus.BonusPointsResponse;
import com.pelmerix.primeunioncharge.utils.GsonUtil;
import com.pelmerix.primeunioncharge.utils.MD5Util;
import com.pelmerix.primeunioncharge.utils.SignHelp;

import java.util.LinkedHashMap;

import okhttp3.RequestBody;

/**
 * 【红包】我的钱包优惠券列表
 */

public class BonusLogic {

    /**
     * 获取用户红包/优惠券 列表
     */
    public IntegralDetailBean getBonusList(String userId, int number,  String token) {

        String url1 = null;
        IntegralDetailBean bonusListResponse = null;
        RequestBody formBody;
        //首先初始化一个LinkedHashMap,
        // 使用Gson将LinkedHashMap直接转成String,
        // 按流的方式字符传发送，服务端接收到当做json接收解析即可
        LinkedHashMap<String, Object> params_map = new LinkedHashMap<>();
        //-----------获取用户红包/优惠券 列表
        url1 = TheHTTPConfig.HOME_URL + TheHTTPConfig.USER + "/getBonusPointsList";

        params_map.put("userId",userId);
        params_map.put("number",number);


        // accessKeyId must be in the map before SignHelp.getSign runs so the signature covers it;
        // sign is put in only afterwards, so it is never part of its own input.
        params_map.put("accessKeyId", "YOUR_ACCESS_KEY_ID");
        //签名排序
        String sign = SignHelp.getSign(params_map);
        // MD5 后放进 Map里
        String md5Sign = MD5Util.getMD5(sign);
        //不放header 放进 Map里
        params_map.put("sign",md5Sign);

        // The map, which now holds sign, becomes the request body.
        String reqData = GsonUtil.beanToJson(params_map);

        formBody = RequestBody.create(TheHTTPConfig.MEDIA_TYPE_JSON, reqData);
        bonusListResponse = TheOkhttpManager.getOkhttpManager()
                .post(url1, formBody, IntegralDetailBean.class);

        LogUtils.i(bonusListResponse);

        return bonusListResponse;
    }


    /**
     * 我的钱包余额
     */
    public BonusPointsResponse getBonusPoints(String userId, String token) {

        String url2 = null;
        BonusPointsResponse bonusPointsResponse = null;
        RequestBody formBody;
        //首先初始化一个LinkedHashMap,
        // 使用Gson将LinkedHashMap直接转成String,
        // 按流的方式字符传发送，服务端接收到当做json接收解析即可
        LinkedHashMap<String, Object> params_map = new LinkedHashMap<>();
        //------------我的钱包余额
        url2 = TheHTTPConfig.HOME_URL + TheHTTPConfig.USER + "/getBonusPoints";

        params_map.put("userId",userId);


        // Same order as getBonusList: userId and accessKeyId are signed, then sign is appended. No
        // number is sent here.
        params_map.put("accessKeyId", "YOUR_ACCESS_KEY_ID");
        //签名排序
        String sign = SignHelp.getSign(params_map);
        // MD5 后放进 Map里
        String md5Sign = MD5Util.getMD5(sign);
        //不放header 放进 Map里
        params_map.put("sign",md5Sign);

        String reqData = GsonUtil.beanToJson(params_map);

        formBody = RequestBody.create(TheHTTPConfig.MEDIA_TYPE_JSON, reqData);
        bonusPointsResponse = TheOkhttpManager.getOkhttpManager()
                .post(url2, formBody, BonusPointsResponse.class);

        LogUtils.i(bonusPointsResponse);

        return bonusPointsResponse;
    }
}
