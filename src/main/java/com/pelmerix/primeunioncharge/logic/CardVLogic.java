/*
 * Fetches a user's coupon lists from the backend, with one method per list: current and used
 * car-wash tickets, and current and used discount vouchers. Each method builds the same signed
 * request. userId and number go into an insertion-ordered map together with the access key. A
 * signature is computed over those entries, MD5-hashed and added as "sign", and the whole map is
 * sent as a JSON POST body. The shared OkHttp manager parses the reply into the bean class for
 * that list, and the method returns it unchanged. No fields are kept, so the methods can be called
 * in any order.
 */
package com.pelmerix.primeunioncharge.logic;

import android.util.Log;

import com.pelmerix.primeunioncharge.http.okhttp.TheHTTPConfig;
import com.pelmerix.primeunioncharge.http.okhttp.TheOkhttpManager;
import com.pelmerix.primeunioncharge.model.DiscountCardBean;
import com.pelmerix.primeunioncharge.model.MyCardVoucherBean;
import com.pelmerix.primeunioncharge.model.UserUsedCardBean;
import com.pelmerix.primeunioncharge.utils.GsonUtil;
import com.pelmerix.primeunioncharge.utils.MD5Util;
import com.pelmerix.primeunioncharge.utils.SignHelp;

import java.util.LinkedHashMap;

import okhttp3.RequestBody;

/**
 * 优惠券
 */
public class CardVLogic {
    //代金券
    public MyCardVoucherBean getCardVoucherList(String userId, int number) {
        // LinkedHashMap keeps keys in the order they are put, so any code that iterates this map
        // sees userId, number, accessKeyId and then sign.
        LinkedHashMap<String, Object> params_map = new LinkedHashMap<>();

        //请求地址
        String url = TheHTTPConfig.HOME_URL + "/carWash/queryTicketList";
        //请求体
        params_map.put("userId", userId);
        // number is sent exactly as the caller passes it; nothing here checks it, so zero or
        // negative values reach the server unchanged.
        params_map.put("number", number);
        //公钥
        params_map.put("accessKeyId", "YOUR_ACCESS_KEY_ID");
        //签名
        String sign = SignHelp.getSign(params_map);

        // The signature is taken before "sign" is put, so it covers only the request fields;
        // putting "sign" earlier would make it part of its own input.
        String md5Sign = MD5Util.getMD5(sign);
        params_map.put("sign", md5Sign);
        //json传入body
        String reqData = GsonUtil.beanToJson(params_map);
        // The JSON text is wrapped with the media type from TheHTTPConfig and used as the POST
        // body.
        RequestBody formBody = RequestBody.create(TheHTTPConfig.MEDIA_TYPE_JSON, reqData);

        // This error-level log and the one after the call bracket the network request; the second
        // prints the parsed bean, which shows what post returned.
        Log.e("MyCardVoucherActivity", "ChargeRecordResponse:到这里没有:" + userId);
        MyCardVoucherBean mMyCardVoucherBean = TheOkhttpManager.getOkhttpManager().
                post(url, formBody, MyCardVoucherBean.class);

        Log.e("MyCardVoucherActivity", "ChargeRecordResponse:到这里没有2222:" + mMyCardVoucherBean);
        return mMyCardVoucherBean;
   }

    //折扣券
    public DiscountCardBean getDiscountCardList(String userId, int number) {
        // Same request shape as getCardVoucherList, but it goes to /getUserVoucher without the
        // carWash prefix and is parsed as DiscountCardBean.
        LinkedHashMap<String, Object> params_map = new LinkedHashMap<>();

        //请求地址
        String url = TheHTTPConfig.HOME_URL + "/getUserVoucher";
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
        // Unlike the other list methods in this class, this one logs the full JSON body, including
        // the sign value, before sending.
        Log.e("MyCardVoucherActivity", "ChargeRecordResponse:到这里没有:" + reqData.toString());
        RequestBody formBody = RequestBody.create(TheHTTPConfig.MEDIA_TYPE_JSON, reqData);

        Log.e("MyCardVoucherActivity", "ChargeRecordResponse:到这里没有:" + userId);
        DiscountCardBean mDiscountCardBean = TheOkhttpManager.getOkhttpManager().
                post(url, formBody, DiscountCardBean.class);

        Log.e("MyCardVoucherActivity", "ChargeRecordResponse:到这里没有2222:" + mDiscountCardBean);
        return mDiscountCardBean;
    }

    //已使用折扣券
    public UserUsedCardBean getUsedDiscountCardList(String userId, int number) {
        // Used discount vouchers come from /getUserUsedVoucher and are parsed into
        // UserUsedCardBean, a different type from the current-voucher list.
        LinkedHashMap<String, Object> params_map = new LinkedHashMap<>();

        //请求地址
        String url = TheHTTPConfig.HOME_URL + "/getUserUsedVoucher";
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

        Log.e("MyCardVoucherActivity", "ChargeRecordResponse:到这里没有:" + reqData);
        UserUsedCardBean mUserUsedCardBean = TheOkhttpManager.getOkhttpManager().
                post(url, formBody, UserUsedCardBean.class);

        Log.e("MyCardVoucherActivity", "ChargeRecordResponse:到这里没有2222:" + mUserUsedCardBean);
        return mUserUsedCardBean;
    }

    //历史代金券
    public MyCardVoucherBean getHistoryCardVoucherList(String userId, int number) {
        // History tickets reuse MyCardVoucherBean, so current and used car-wash tickets share one
        // result type; only the path differs from getCardVoucherList.
        LinkedHashMap<String, Object> params_map = new LinkedHashMap<>();

        //请求地址
        String url = TheHTTPConfig.HOME_URL + "/carWash/queryUsedTicketList";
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

        Log.e("MyCardVoucherActivity", "ChargeRecordResponse:到这里没有:" + userId);
        MyCardVoucherBean mMyCardVoucherBean = TheOkhttpManager.getOkhttpManager().
                post(url, formBody, MyCardVoucherBean.class);

        Log.e("MyCardVoucherActivity", "ChargeRecordResponse:到这里没有2222:" + mMyCardVoucherBean);
        return mMyCardVoucherBean;
    }

}
