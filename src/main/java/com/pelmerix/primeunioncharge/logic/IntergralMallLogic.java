/*
 * Sends signed JSON POST requests to a points-mall and coupon backend and returns each reply
 * parsed into a model class. Each of the nine public methods follows the same steps: put the
 * request fields into a LinkedHashMap, add accessKeyId, pass the map to SignHelp.getSign, hash
 * that result with MD5Util, store the hash under "sign", serialize the map with Gson, and post it
 * to TheHTTPConfig.HOME_URL plus an endpoint path. The class keeps no fields, so calls do not
 * depend on one another and can run in any order.
 */
package com.pelmerix.primeunioncharge.logic;

import android.util.Log;

import com.pelmerix.primeunioncharge.http.okhttp.TheHTTPConfig;
import com.pelmerix.primeunioncharge.http.okhttp.TheOkhttpManager;
import com.pelmerix.primeunioncharge.model.GiftAddressBean;
import com.pelmerix.primeunioncharge.model.IntegralDetailBean;
import com.pelmerix.primeunioncharge.model.IntegralMallBeanDemo;
import com.pelmerix.primeunioncharge.model.UserAndGiftBean;
import com.pelmerix.primeunioncharge.model.WashDetailBean;
import com.pelmerix.primeunioncharge.model.base.BaseResponse;
import com.pelmerix.primeunioncharge.utils.GsonUtil;
import com.pelmerix.primeunioncharge.utils.MD5Util;
import com.pelmerix.primeunioncharge.utils.SignHelp;

import java.util.LinkedHashMap;

import okhttp3.RequestBody;

/**
 * Stateless, so any number of instances behave the same; every method builds a fresh map and
 * request body per call.
 */
public class IntergralMallLogic {

    /*
    获取积分商城列表
     */
    public IntegralMallBeanDemo getIntegalMallResponse(){
        // LinkedHashMap keeps insertion order, so Gson writes the JSON fields in the order they
        // are put here, with "sign" always last.
        LinkedHashMap<String, Object> params_map = new LinkedHashMap<String, Object>();
        String url = TheHTTPConfig.HOME_URL+"/carWash/queryGiftList";
        // accessKeyId goes in before signing so that the signature input covers it; this endpoint
        // takes no other fields.
        params_map.put("accessKeyId","YOUR_ACCESS_KEY_ID");
        // The map passed here does not yet contain a "sign" entry, so the signature is never
        // computed over itself.
        String sign = SignHelp.getSign(params_map);
        String md5Sign = MD5Util.getMD5(sign);
        // Putting "sign" after the hash is computed is required; adding it earlier would change
        // the signed content.
        params_map.put("sign",md5Sign);
        String reqData = GsonUtil.beanToJson(params_map);
        RequestBody formBody = RequestBody.create(TheHTTPConfig.MEDIA_TYPE_JSON,reqData);
        // TheOkhttpManager's post sends the body and parses the reply into the class given as the
        // third argument.
        IntegralMallBeanDemo mIntegralMallBeanDemo = TheOkhttpManager.getOkhttpManager().post(url,formBody,IntegralMallBeanDemo.class);
        Log.e("mIntegralMallBean","mIntegralMallBean:到这里没有:"+mIntegralMallBeanDemo.toString());
        return mIntegralMallBeanDemo;
    }

    /*
    获取商品商城列表
     */
    public IntegralMallBeanDemo getIntegalMOResponse(){
        LinkedHashMap<String, Object> params_map = new LinkedHashMap<String, Object>();
        // Same flow as the gift list request, only the endpoint path differs; the reply uses the
        // same IntegralMallBeanDemo model.
        String url = TheHTTPConfig.HOME_URL+"/carWash/productList";
        params_map.put("accessKeyId","YOUR_ACCESS_KEY_ID");
        String sign = SignHelp.getSign(params_map);
        String md5Sign = MD5Util.getMD5(sign);
        params_map.put("sign",md5Sign);
        String reqData = GsonUtil.beanToJson(params_map);
        RequestBody formBody = RequestBody.create(TheHTTPConfig.MEDIA_TYPE_JSON,reqData);
        IntegralMallBeanDemo mIntegralMallBeanDemo = TheOkhttpManager.getOkhttpManager().post(url,formBody,IntegralMallBeanDemo.class);
        Log.e("mIntegralMallBean","mIntegralMallBean:到这里没有:"+mIntegralMallBeanDemo.toString());

        return mIntegralMallBeanDemo;
    }

    /*
    获取积分记录
     */
    public IntegralDetailBean getIntegalDetailResponse(String userId,int number){
        // Example: userId "u1" and number 2 produce the body
        // {"userId":"u1","number":2,"accessKeyId":…,"sign":…}, because fields serialize in put
        // order and number is written as a JSON number.
        LinkedHashMap<String, Object> params_map = new LinkedHashMap<String, Object>();
        String url = TheHTTPConfig.HOME_URL+"/user/getBonusPointsList";
        params_map.put("userId", userId);
        // The int is autoboxed into the Object-valued map, so Gson emits it unquoted.
        params_map.put("number", number);
        params_map.put("accessKeyId","YOUR_ACCESS_KEY_ID");
        String sign = SignHelp.getSign(params_map);
        String md5Sign = MD5Util.getMD5(sign);
        params_map.put("sign",md5Sign);
        String reqData = GsonUtil.beanToJson(params_map);
        RequestBody formBody = RequestBody.create(TheHTTPConfig.MEDIA_TYPE_JSON,reqData);
        IntegralDetailBean mIntegralDetailBean = TheOkhttpManager.getOkhttpManager().post(url,formBody,IntegralDetailBean.class);

        return mIntegralDetailBean;
    }

    /*礼品发放地址列表*/
    public GiftAddressBean getGiftAddressResponse(){
        LinkedHashMap<String, Object> params_map = new LinkedHashMap<String, Object>();
        String url = TheHTTPConfig.HOME_URL+"/carWash/getSiteList";
        // Only accessKeyId and sign are sent, so the reply does not depend on any user.
        params_map.put("accessKeyId","YOUR_ACCESS_KEY_ID");
        String sign = SignHelp.getSign(params_map);
        String md5Sign = MD5Util.getMD5(sign);
        params_map.put("sign",md5Sign);
        String reqData = GsonUtil.beanToJson(params_map);
        RequestBody formBody = RequestBody.create(TheHTTPConfig.MEDIA_TYPE_JSON,reqData);
        GiftAddressBean mGiftAddressBean = TheOkhttpManager.getOkhttpManager().post(url,formBody,GiftAddressBean.class);
        return mGiftAddressBean;
    }
    /*积分兑换礼品的接口*/
    public BaseResponse GiftRechangeResponse (String userId,int id,int integral,String address){
        LinkedHashMap<String, Object> params_map = new LinkedHashMap<String, Object>();
        String url = TheHTTPConfig.HOME_URL+"/carWash/bonusPointsExchangeGoods";
        params_map.put("userId", userId);
        // id, integral and address are sent exactly as given; no range or null checks are done
        // before signing.
        params_map.put("id", id);     //礼券的id
        params_map.put("integral", integral);
        params_map.put("address", address);
        params_map.put("accessKeyId","YOUR_ACCESS_KEY_ID");
        String sign = SignHelp.getSign(params_map);
        String md5Sign = MD5Util.getMD5(sign);
        params_map.put("sign",md5Sign);
        String reqData = GsonUtil.beanToJson(params_map);
        RequestBody formBody = RequestBody.create(TheHTTPConfig.MEDIA_TYPE_JSON,reqData);
        // The reply is parsed only into BaseResponse, the shared response model, with no
        // endpoint-specific payload class.
        BaseResponse mBaseResponse = TheOkhttpManager.getOkhttpManager().post(url,formBody,BaseResponse.class);
        return mBaseResponse;
    }
    /*查询卡券洗车券礼券的接口*/
    public UserAndGiftBean getGiftCouponsResponse(String userId,int ticketNumber,int giftNumber){
        LinkedHashMap<String, Object> params_map = new LinkedHashMap<String, Object>();
        String url = TheHTTPConfig.HOME_URL+"/carWash/userCardCoupons";
        params_map.put("userId", userId);
        // ticketNumber and giftNumber are two separate int fields, both included in the signed map
        // before accessKeyId.
        params_map.put("ticketNumber", ticketNumber);
        params_map.put("giftNumber", giftNumber);
        params_map.put("accessKeyId","YOUR_ACCESS_KEY_ID");
        String sign = SignHelp.getSign(params_map);
        String md5Sign = MD5Util.getMD5(sign);
        params_map.put("sign",md5Sign);
        String reqData = GsonUtil.beanToJson(params_map);
        // Logs the final JSON, signature included, after serialization and before the body is
        // created.
        Log.e("sign",reqData);
        RequestBody formBody = RequestBody.create(TheHTTPConfig.MEDIA_TYPE_JSON,reqData);
        UserAndGiftBean mUserAndGiftBean = TheOkhttpManager.getOkhttpManager().post(url,formBody,UserAndGiftBean.class);
        return mUserAndGiftBean;
    }


    /*查询洗车券详情*/
    public WashDetailBean getWashDetailResponse(String key_code){

        LinkedHashMap<String, Object> params_map = new LinkedHashMap<String, Object>();
        String url = TheHTTPConfig.HOME_URL+"/carWash/queryTicket";
        // The key name key_code is written with an underscore, unlike the camelCase userId used by
        // other endpoints, so the server sees it spelled exactly this way.
        params_map.put("key_code", key_code);
        params_map.put("accessKeyId","YOUR_ACCESS_KEY_ID");
        String sign = SignHelp.getSign(params_map);
        String md5Sign = MD5Util.getMD5(sign);
        params_map.put("sign",md5Sign);
        String reqData = GsonUtil.beanToJson(params_map);
        RequestBody formBody = RequestBody.create(TheHTTPConfig.MEDIA_TYPE_JSON,reqData);
        WashDetailBean mWashDetailBean = TheOkhttpManager.getOkhttpManager().post(url,formBody,WashDetailBean.class);

        return mWashDetailBean;
    }

    /*
    用户使用礼券的接口
     */
    public BaseResponse userGiftResponse(int id,String userId){
        LinkedHashMap<String, Object> params_map = new LinkedHashMap<String, Object>();
        String url = TheHTTPConfig.HOME_URL+"/carWash/usedGoods";
        // Here id is put before userId, the reverse of the argument order elsewhere; since the map
        // keeps insertion order, this is the order both the signature input and the JSON body
        // receive.
        params_map.put("id", id);
        params_map.put("userId", userId);
        params_map.put("accessKeyId","YOUR_ACCESS_KEY_ID");
        String sign = SignHelp.getSign(params_map);
        String md5Sign = MD5Util.getMD5(sign);
        params_map.put("sign",md5Sign);
        String reqData = GsonUtil.beanToJson(params_map);

        RequestBody formBody = RequestBody.create(TheHTTPConfig.MEDIA_TYPE_JSON,reqData);
        BaseResponse mBaseResponse = TheOkhttpManager.getOkhttpManager().post(url,formBody,BaseResponse.class);

        return mBaseResponse;
    }

    /*
    用户兑换 洗车券或者商品的接口
     */
    public BaseResponse exchangeResponse(String userId,String product_item,int integral,String overdue_time,int ticket,String product_name,String product_uid){

        LinkedHashMap<String, Object> params_map = new LinkedHashMap<String, Object>();
        String url = TheHTTPConfig.HOME_URL+"/carWash/bonusPointsExchange";
        // Seven request fields are put in the order of the method parameters, then accessKeyId;
        // changing this order changes the field order in both the signature input and the body.
        params_map.put("userId", userId);
        params_map.put("product_item", product_item);
        params_map.put("integral", integral);
        // overdue_time is a String and is passed through as given, with no date parsing or
        // validation here.
        params_map.put("overdue_time", overdue_time);
        params_map.put("ticket", ticket);
        params_map.put("product_name", product_name);
        params_map.put("product_uid", product_uid);
        params_map.put("accessKeyId","YOUR_ACCESS_KEY_ID");
        String sign = SignHelp.getSign(params_map);
        String md5Sign = MD5Util.getMD5(sign);
        params_map.put("sign",md5Sign);
        String reqData = GsonUtil.beanToJson(params_map);
        // Logs the serialized request including the sign field; reqData is already a String, so
        // toString returns the same text.
        Log.e("mIntegralMallBean","reqData:到这里没有:"+reqData.toString());
        RequestBody formBody = RequestBody.create(TheHTTPConfig.MEDIA_TYPE_JSON,reqData);
        // The call returns whatever object post produces from the reply, unchanged.
        BaseResponse mBaseResponse = TheOkhttpManager.getOkhttpManager().post(url,formBody,BaseResponse.class);

        return mBaseResponse;
    }






}
