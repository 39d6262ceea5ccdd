/*
 * Wraps server endpoints for VInfo records, the car brand list, an insurance service request, a
 * WangXin address and BathRoom QR codes and records. Every method follows one recipe: put the
 * parameters into a LinkedHashMap, add accessKeyId, pass the map to SignHelp.getSign, hash the
 * result with MD5Util.getMD5 and store that under sign. The map is then serialized with GsonUtil
 * and posted through the shared TheOkhttpManager, which blocks and parses the reply into the
 * return type. The calls block on the network, so they must run off the main thread, and a request
 * that fails with IOException yields null.
 */
package com.pelmerix.primeunioncharge.logic;

import android.util.Log;

import com.pelmerix.primeunioncharge.http.okhttp.TheHTTPConfig;
import com.pelmerix.primeunioncharge.http.okhttp.TheOkhttpManager;
import com.pelmerix.primeunioncharge.model.CarBrandBean;
import com.pelmerix.primeunioncharge.model.CarInfoBean;
import com.pelmerix.primeunioncharge.model.WithRoomBean;
import com.pelmerix.primeunioncharge.model.base.BaseResponse;
import com.pelmerix.primeunioncharge.utils.GsonUtil;
import com.pelmerix.primeunioncharge.utils.MD5Util;
import com.pelmerix.primeunioncharge.utils.SignHelp;

import java.io.File;
import java.util.LinkedHashMap;

import okhttp3.RequestBody;

/**
 * v码车辆信息
 */

public class CarInfoVLogic {

    /**
     * 获取车辆信息列表
     */
    public CarInfoBean getCarInfoList(String userId, int number) {

        String url = null;
        // Stays null if the post fails with IOException; the caller gets that null unchanged.
        CarInfoBean mCarInfoBean = null;
        RequestBody formBody;
        //首先初始化一个LinkedHashMap,
        // 使用Gson将LinkedHashMap直接转成String,
        // 按流的方式字符传发送，服务端接收到当做json接收解析即可
        LinkedHashMap<String, Object> params_map = new LinkedHashMap<>();
        url = TheHTTPConfig.HOME_URL  + "/getVInfoList";

        params_map.put("userId", userId);
        params_map.put("number", number);

        // accessKeyId goes in after the request fields and before signing, so SignHelp.getSign
        // sees userId, number and accessKeyId. sign is added afterwards and is not part of its own
        // input.
        params_map.put("accessKeyId", "YOUR_ACCESS_KEY_ID");
        //签名排序
        String sign = SignHelp.getSign(params_map);
        // MD5 后放进 Map里
        String md5Sign = MD5Util.getMD5(sign);
        //不放header 放进 Map里
        params_map.put("sign", md5Sign);

        String reqData = GsonUtil.beanToJson(params_map);
        // Logs the full request JSON, including the computed sign.
        Log.e("CarInfoVLogic", "ChargeRecordResponse:到这里没有:" + reqData);
        // OkHttp encodes the JSON text in the charset named in MEDIA_TYPE_JSON, which is UTF-8.
        formBody = RequestBody.create(TheHTTPConfig.MEDIA_TYPE_JSON, reqData);
        Log.e("CarInfoVLogic", "ChargeRecordResponse:到这里没有:" + userId);

        // Blocks until the server replies or the call fails; the reply is parsed into CarInfoBean.
        mCarInfoBean =
                TheOkhttpManager.getOkhttpManager().post(url, formBody, CarInfoBean.class);
        Log.e("CarInfoVLogic", "ChargeRecordResponse:到这里没有2222:" + mCarInfoBean);

        return mCarInfoBean;
    }

    /**
     * 添加 v码车辆型号信息
     */
    public BaseResponse requestAddCarInfo(String userId, String operator,String licenseNumber, int modelId, int carTypeId) {

        String url = null;
        BaseResponse mBaseResponse = null;
        RequestBody formBody;
        //首先初始化一个LinkedHashMap,
        // 使用Gson将LinkedHashMap直接转成String,
        // 按流的方式字符传发送，服务端接收到当做json接收解析即可
        LinkedHashMap<String, Object> params_map = new LinkedHashMap<>();
        // This overload and the two below all post to /saveVInfo and differ only in which of
        // modelId and carTypeId they send. This one sends both.
        url = TheHTTPConfig.HOME_URL  + "/saveVInfo";

        params_map.put("userId", userId);
        params_map.put("operator", userId);

        // modelId and carTypeId are ints, so an unset value sent as 0 can't be told apart from a
        // real 0 in the map.
        params_map.put("modelId", modelId);

        params_map.put("licenseNumber", licenseNumber);

        params_map.put("carTypeId", carTypeId);

        params_map.put("accessKeyId", "YOUR_ACCESS_KEY_ID");
        //签名排序
        String sign = SignHelp.getSign(params_map);
        // MD5 后放进 Map里
        String md5Sign = MD5Util.getMD5(sign);
        //不放header 放进 Map里
        params_map.put("sign", md5Sign);

        String reqData = GsonUtil.beanToJson(params_map);
        Log.e("CarInfoVLogic", "requestAddCarInfo:到这里没有2222reqData:" + reqData);
        formBody = RequestBody.create(TheHTTPConfig.MEDIA_TYPE_JSON, reqData);

        mBaseResponse =
                TheOkhttpManager.getOkhttpManager().post(url, formBody, BaseResponse.class);

        return mBaseResponse;
    }
    /**
     * 添加 v码车辆型号信息
     */
    public BaseResponse requestAddCarInfoNoCar( String userId, String operator,String licenseNumber, int carTypeId) {

        String url = null;
        BaseResponse mBaseResponse = null;
        RequestBody formBody;
        //首先初始化一个LinkedHashMap,
        // 使用Gson将LinkedHashMap直接转成String,
        // 按流的方式字符传发送，服务端接收到当做json接收解析即可
        LinkedHashMap<String, Object> params_map = new LinkedHashMap<>();
        // Same /saveVInfo endpoint as requestAddCarInfo, but without modelId, so carTypeId is the
        // only type field in the request.
        url = TheHTTPConfig.HOME_URL  + "/saveVInfo";

        params_map.put("userId", userId);
        params_map.put("operator", userId);

        params_map.put("licenseNumber", licenseNumber);

        // carTypeId is put in before accessKeyId, so it is part of the signed input.
        params_map.put("carTypeId", carTypeId);

        params_map.put("accessKeyId", "YOUR_ACCESS_KEY_ID");
        //签名排序
        String sign = SignHelp.getSign(params_map);
        // MD5 后放进 Map里
        String md5Sign = MD5Util.getMD5(sign);
        //不放header 放进 Map里
        params_map.put("sign", md5Sign);

        String reqData = GsonUtil.beanToJson(params_map);
        Log.e("CarInfoVLogic", "requestAddCarInfo:到这里没有2222reqData:" + reqData);
        formBody = RequestBody.create(TheHTTPConfig.MEDIA_TYPE_JSON, reqData);

        mBaseResponse =
                TheOkhttpManager.getOkhttpManager().post(url, formBody, BaseResponse.class);

        return mBaseResponse;
    }

    /**
     * 添加 v码车辆信息
     */
    public BaseResponse requestAddCarInfo(String userId, String operator, String licenseNumber, int modelId  ) {

        String url = null;
        BaseResponse mBaseResponse = null;
        RequestBody formBody;
        //首先初始化一个LinkedHashMap,
        // 使用Gson将LinkedHashMap直接转成String,
        // 按流的方式字符传发送，服务端接收到当做json接收解析即可
        LinkedHashMap<String, Object> params_map = new LinkedHashMap<>();
        // This overload sends modelId but no carTypeId, the reverse of requestAddCarInfoNoCar.
        url = TheHTTPConfig.HOME_URL  + "/saveVInfo";

        params_map.put("userId", userId);
        params_map.put("operator", userId);

        params_map.put("modelId", modelId);

        params_map.put("licenseNumber", licenseNumber);



        // Signing takes userId, operator, modelId, licenseNumber and accessKeyId, in that
        // insertion order.
        params_map.put("accessKeyId", "YOUR_ACCESS_KEY_ID");
        //签名排序
        String sign = SignHelp.getSign(params_map);
        // MD5 后放进 Map里
        String md5Sign = MD5Util.getMD5(sign);
        //不放header 放进 Map里
        params_map.put("sign", md5Sign);

        String reqData = GsonUtil.beanToJson(params_map);
        Log.e("CarInfoVLogic", "requestAddCarInfo:到这里没有2222reqData:" + reqData);
        formBody = RequestBody.create(TheHTTPConfig.MEDIA_TYPE_JSON, reqData);

        mBaseResponse =
                TheOkhttpManager.getOkhttpManager().post(url, formBody, BaseResponse.class);

        return mBaseResponse;
    }


    /**
     * 车型库：品牌及其车型
     */
    public CarBrandBean getCarBrandList() {
        // The map holds only accessKeyId and then sign, because the brand list request takes no
        // user parameters.
        LinkedHashMap<String, Object> params_map = new LinkedHashMap<>();
        String url = TheHTTPConfig.HOME_URL + "/getCarBrandList";
        params_map.put("accessKeyId", "YOUR_ACCESS_KEY_ID");
        String sign = SignHelp.getSign(params_map);
        String md5Sign = MD5Util.getMD5(sign);
        params_map.put("sign", md5Sign);
        String reqData = GsonUtil.beanToJson(params_map);
        RequestBody formBody = RequestBody.create(TheHTTPConfig.MEDIA_TYPE_JSON, reqData);
        // Returns the parsed CarBrandBean straight away without logging; it is null when the post
        // fails with IOException.
        return TheOkhttpManager.getOkhttpManager().post(url, formBody, CarBrandBean.class);
    }

    /**
     * 删除 v码车辆信息
     */
    public BaseResponse requestDeleteCarInfo(String userId, String operator,  int modelId) {

        String url = null;
        BaseResponse mBaseResponse = null;
        RequestBody formBody;
        //首先初始化一个LinkedHashMap,
        // 使用Gson将LinkedHashMap直接转成String,
        // 按流的方式字符传发送，服务端接收到当做json接收解析即可
        LinkedHashMap<String, Object> params_map = new LinkedHashMap<>();
        // Deletes through /delVInfo, a different endpoint from the /saveVInfo used when adding.
        url = TheHTTPConfig.HOME_URL  + "/delVInfo";

        params_map.put("userId", userId);
        params_map.put("operator", operator);
        // The modelId argument is sent under the key vInfoId.
        params_map.put("vInfoId", modelId);

        params_map.put("accessKeyId", "YOUR_ACCESS_KEY_ID");
        //签名排序
        String sign = SignHelp.getSign(params_map);
        // MD5 后放进 Map里
        String md5Sign = MD5Util.getMD5(sign);
        //不放header 放进 Map里
        params_map.put("sign", md5Sign);

        String reqData = GsonUtil.beanToJson(params_map);
        Log.e("CarInfoVLogic", "requestDeleteCarInfo:到这里没有3333reqData:" + reqData);
        formBody = RequestBody.create(TheHTTPConfig.MEDIA_TYPE_JSON, reqData);

        mBaseResponse =
                TheOkhttpManager.getOkhttpManager().post(url, formBody, BaseResponse.class);

        return mBaseResponse;
    }


    /**
     * v码保险服务
     *  参数：File file
     */
    public BaseResponse requestCarBaoxianCarInfo(String userId, String realName,
                                                 String IDCardNo,
                                                 String tel, String callTime,
                                                 File file) {

        String url = null;
        BaseResponse mBaseResponse = null;
        RequestBody formBody;
        //首先初始化一个LinkedHashMap,
        // 使用Gson将LinkedHashMap直接转成String,
        // 按流的方式字符传发送，服务端接收到当做json接收解析即可
        LinkedHashMap<String, Object> params_map = new LinkedHashMap<>();
        url = TheHTTPConfig.HOME_URL  + "/insuranceServices";

        params_map.put("userId", userId);
        params_map.put("realName", realName);
        params_map.put("IDCardNo", IDCardNo);
        params_map.put("tel", tel);
        params_map.put("callTime", callTime);
        // The File object itself goes into the map, so it passes through SignHelp.getSign and
        // GsonUtil.beanToJson like the string fields. No multipart upload is built.
        params_map.put("file", file);

        params_map.put("accessKeyId", "YOUR_ACCESS_KEY_ID");
        //签名排序
        String sign = SignHelp.getSign(params_map);
        // MD5 后放进 Map里
        String md5Sign = MD5Util.getMD5(sign);
        //不放header 放进 Map里
        params_map.put("sign", md5Sign);

        String reqData = GsonUtil.beanToJson(params_map);
        Log.e("CarInfoVLogic", "requestDeleteCarInfo:到这里没有3333reqData:" + reqData);
        formBody = RequestBody.create(TheHTTPConfig.MEDIA_TYPE_JSON, reqData);

        // The reply is parsed into the shared BaseResponse type, as the save and delete calls do.
        mBaseResponse = TheOkhttpManager.getOkhttpManager().post(url, formBody, BaseResponse.class);

        return mBaseResponse;
    }

    /**
     * 获取 WangXin 地址
     */
    public BaseResponse getWangXinUrl(String userId ) {
        String url = null;
        BaseResponse mBaseResponse = null;
        RequestBody formBody;
        //首先初始化一个LinkedHashMap,
        // 使用Gson将LinkedHashMap直接转成String,
        // 按流的方式字符传发送，服务端接收到当做json接收解析即可
        LinkedHashMap<String, Object> params_map = new LinkedHashMap<>();
        url = TheHTTPConfig.HOME_URL  + "/getWangXin";


        // Here accessKeyId goes in before userId, the reverse of most other methods. LinkedHashMap
        // keeps that insertion order, and it is that order that SignHelp.getSign receives.
        params_map.put("accessKeyId", "YOUR_ACCESS_KEY_ID");
        params_map.put("userId", userId);
        //签名排序
        String sign = SignHelp.getSign(params_map);
        // MD5 后放进 Map里
        String md5Sign = MD5Util.getMD5(sign);
        //不放header 放进 Map里
        params_map.put("sign", md5Sign);

        String reqData = GsonUtil.beanToJson(params_map);
        Log.e("ChargeRecordResponse", "ChargeRecordResponse:到这里没有2222:" + reqData);
        formBody = RequestBody.create(TheHTTPConfig.MEDIA_TYPE_JSON, reqData);

        // Blocking post; the reply is parsed into BaseResponse and is null if the call fails with
        // IOException.
        mBaseResponse = TheOkhttpManager.getOkhttpManager().post(url, formBody, BaseResponse.class);
        Log.e("ChargeRecordResponse", "ChargeRecordResponse:到这里没有2222:" + mBaseResponse);

        return mBaseResponse;
    }




    /**
     * 获取淋浴 二维码
     */
    public BaseResponse getBathRoomQRCode(String userId ) {
        String url = null;
        BaseResponse mBaseResponse = null;
        RequestBody formBody;
        //首先初始化一个LinkedHashMap,
        // 使用Gson将LinkedHashMap直接转成String,
        // 按流的方式字符传发送，服务端接收到当做json接收解析即可
        LinkedHashMap<String, Object> params_map = new LinkedHashMap<>();
        url = TheHTTPConfig.HOME_URL  + "/BathRoom/getQRCode";


        // Same order as getWangXinUrl: accessKeyId before userId, then sign is added after
        // signing.
        params_map.put("accessKeyId", "YOUR_ACCESS_KEY_ID");
        params_map.put("userId", userId);
        //签名排序
        String sign = SignHelp.getSign(params_map);
        // MD5 后放进 Map里
        String md5Sign = MD5Util.getMD5(sign);
        //不放header 放进 Map里
        params_map.put("sign", md5Sign);

        String reqData = GsonUtil.beanToJson(params_map);
        formBody = RequestBody.create(TheHTTPConfig.MEDIA_TYPE_JSON, reqData);

        mBaseResponse = TheOkhttpManager.getOkhttpManager().post(url, formBody, BaseResponse.class);
        Log.e("ChargeRecordResponse", "ChargeRecordResponse:到这里没有2222:" + mBaseResponse);

        return mBaseResponse;
    }


    /**
     * 获取淋浴记录列表
     */
    public WithRoomBean getWithRoomList(String userId, int number) {
        String url = null;
        WithRoomBean mWithRoomBean = null;
        RequestBody formBody;
        //首先初始化一个LinkedHashMap,
        // 使用Gson将LinkedHashMap直接转成String,
        // 按流的方式字符传发送，服务端接收到当做json接收解析即可
        LinkedHashMap<String, Object> params_map = new LinkedHashMap<>();
        url = TheHTTPConfig.HOME_URL  + "/BathRoom/getRecord";


        params_map.put("userId", userId);

        // number is put in as an int before accessKeyId, so it is part of the signed input.
        params_map.put("number", number);
        params_map.put("accessKeyId", "YOUR_ACCESS_KEY_ID");
        //签名排序
        String sign = SignHelp.getSign(params_map);
        // MD5 后放进 Map里
        String md5Sign = MD5Util.getMD5(sign);
        //不放header 放进 Map里
        params_map.put("sign", md5Sign);

        String reqData = GsonUtil.beanToJson(params_map);
        Log.e("WithRoomBean", "WithRoomBean:到这里没有2222:" + reqData);
        formBody = RequestBody.create(TheHTTPConfig.MEDIA_TYPE_JSON, reqData);

       // The reply is parsed into WithRoomBean rather than BaseResponse; it is null when the post
       // fails with IOException.
       mWithRoomBean = TheOkhttpManager.getOkhttpManager().post(url, formBody, WithRoomBean.class);

        return mWithRoomBean;
    }
}
