/*
 * Builds signed JSON requests for wallet top-ups through three payment channels, for confirming a
 * payment with the server, and for fetching top-up packages. Every method takes the same steps. It
 * collects fields in a LinkedHashMap, derives a signature from them with SignHelp and MD5Util, and
 * appends that signature as "sign". It then serializes the map with GsonUtil, posts it through the
 * shared TheOkhttpManager and returns whatever that call maps the reply into. The class keeps no
 * state, so the methods can be called in any order.
 */
package com.pelmerix.primeunioncharge.logic;

import android.util.Log;

import com.pelmerix.primeunioncharge.http.okhttp.TheHTTPConfig;
import com.pelmerix.primeunioncharge.http.okhttp.TheOkhttpManager;
import com.pelmerix.primeunioncharge.model.RechargeTcBean;
import com.pelmerix.primeunioncharge.model.base.BaseResponse;
import com.pelmerix.primeunioncharge.model.pay.OrderInfoResponse;
import com.pelmerix.primeunioncharge.model.pay.wx.WXOrderInfoResponse;
import com.pelmerix.primeunioncharge.utils.GsonUtil;
import com.pelmerix.primeunioncharge.utils.MD5Util;
import com.pelmerix.primeunioncharge.utils.SignHelp;

import java.util.LinkedHashMap;

import okhttp3.RequestBody;

public class PayForChargeLogic {


	/**
	 * 钱包充电支付宝支付
	 * 当没有活动的时候，不需要添加活动id
	 */
	public OrderInfoResponse payALiPay(Double amount, String userId, int type, int actId) {
		// LinkedHashMap keeps insertion order, so SignHelp and the JSON body both see the fields
		// in the order they are put below.
		LinkedHashMap<String, Object> params_map = new LinkedHashMap<>();
		String url = TheHTTPConfig.HOME_URL + "/payment/alipay";
		// Type 0 sends only the type. Any other type also carries actId, so type 1 with actId 7
		// starts the map with type=1, actId=7. actId is ignored when type is 0.
		if(type == 0){
			params_map.put("type", type);
		}else{
			params_map.put("type", type);
			params_map.put("actId", actId);
			Log.e("PayForChargeLogic11", "actId:"+actId);
		}

		// String concatenation turns the Double into text, so 50.0 is sent as "50.0" and a null
		// amount as "null".
		params_map.put("amount", "" + amount);
		params_map.put("userId", userId);
		params_map.put("accessKeyId", "YOUR_ACCESS_KEY_ID");
		// The signature is computed before "sign" is put, so it never covers itself. Any field put
		// after this point goes out unsigned.
		String sign = SignHelp.getSign(params_map);
		String md5Sign = MD5Util.getMD5(sign);
		params_map.put("sign", md5Sign);
		
		String reqData = GsonUtil.beanToJson(params_map);
		Log.e("PayForChargeLogic11", "reqData:"+reqData);
		RequestBody formBody = RequestBody.create(TheHTTPConfig.MEDIA_TYPE_JSON, reqData);
		OrderInfoResponse result_resp =
				TheOkhttpManager.getOkhttpManager().post(url, formBody, OrderInfoResponse.class);
		return result_resp;
	}
	/**
	 * 钱包充电微信支付
	 * 当没有活动的时候，不需要添加活动id
	 */
	public WXOrderInfoResponse payWXPay(Double amount, String userId, int type, int actId) {
		// Same fields, branching and signing as payALiPay. Only the path differs, and the reply is
		// mapped into WXOrderInfoResponse.
		LinkedHashMap<String, Object> params_map = new LinkedHashMap<>();
		String url = TheHTTPConfig.HOME_URL + "/wxpay/weixinPay";
		if(type == 0){
			params_map.put("type", type);
		}else{
			params_map.put("type", type);
			params_map.put("actId", actId);
			Log.e("PayForChargeLogic11", "actId:"+actId);
		}
		params_map.put("amount", "" + amount);
		params_map.put("userId", userId);
		params_map.put("accessKeyId", "YOUR_ACCESS_KEY_ID");
		String sign = SignHelp.getSign(params_map);
		String md5Sign = MD5Util.getMD5(sign);
		params_map.put("sign", md5Sign);

		String reqData = GsonUtil.beanToJson(params_map);
		Log.e("reqData",":"+ reqData);
		RequestBody formBody = RequestBody.create(TheHTTPConfig.MEDIA_TYPE_JSON, reqData);
		WXOrderInfoResponse result_resp =
				TheOkhttpManager.getOkhttpManager().post(url, formBody, WXOrderInfoResponse.class);
		return result_resp;
	}
	/**
	 * 钱包充电银联支付
	 */
	public OrderInfoResponse payUnion(Double amount, String userId, int type, int actId) {
		// Same fields and signing steps as the other two channels, posted to the union-pay path.
		// Unlike them it writes nothing to the log.
		LinkedHashMap<String, Object> params_map = new LinkedHashMap<>();
		String url = TheHTTPConfig.HOME_URL + "/unPay/unionPay";
		if(type == 0){
			params_map.put("type", type);
		}else{
			params_map.put("type", type);
			params_map.put("actId", actId);
		}
		params_map.put("amount", "" + amount);
		params_map.put("userId", userId);
		params_map.put("accessKeyId", "YOUR_ACCESS_KEY_ID");
		
		String sign = SignHelp.getSign(params_map);
		String md5Sign = MD5Util.getMD5(sign);
		params_map.put("sign", md5Sign);

		String reqData = GsonUtil.beanToJson(params_map);
		RequestBody formBody = RequestBody.create(TheHTTPConfig.MEDIA_TYPE_JSON, reqData);
		OrderInfoResponse result_resp =
				TheOkhttpManager.getOkhttpManager().post(url, formBody, OrderInfoResponse.class);
		return result_resp;
	}

	/*******
	 * 支付同步处理
	 * @param outTradeNo
	 * @param userId
	 * @param payFlag
	 * @return
	 */
	public BaseResponse payWXTB(String outTradeNo, String userId, String payFlag) {
		// Confirms a payment by its outTradeNo. The fields are signed in the order userId,
		// outTradeNo, payFlag, accessKeyId, and payFlag is passed through exactly as given.
		LinkedHashMap<String, Object> params_map = new LinkedHashMap<>();
		String url = TheHTTPConfig.HOME_URL + "/payment/sysnPayment";
		params_map.put("userId", userId);
		params_map.put("outTradeNo", outTradeNo);
		params_map.put("payFlag", payFlag);
		params_map.put("accessKeyId", "YOUR_ACCESS_KEY_ID");

		String sign = SignHelp.getSign(params_map);
		String md5Sign = MD5Util.getMD5(sign);
		params_map.put("sign", md5Sign);

		String reqData = GsonUtil.beanToJson(params_map);
		RequestBody formBody = RequestBody.create(TheHTTPConfig.MEDIA_TYPE_JSON, reqData);
		Log.e("PayForChargeLogic", "到这里有没有");
		BaseResponse result_resp =
				TheOkhttpManager.getOkhttpManager().post(url, formBody, BaseResponse.class);
		Log.e("PayForChargeLogic","22222PayForChargeLogic:"+ result_resp);
		return result_resp;
	}

	/*******
	 * 充值套餐
	 * @param userId
	 * @return
	 */
	public RechargeTcBean RechargeTc(String userId) {
		// Requests the top-up package list. pass, cup and augustFlag are fixed, so only userId
		// varies between calls. pass is put as the string "true" while cup and augustFlag are put
		// as the number 1, and Gson keeps that difference in the JSON.
		LinkedHashMap<String, Object> params_map = new LinkedHashMap<>();
		String url = TheHTTPConfig.HOME_URL + "/getActivityList";
		params_map.put("pass", "true");
		params_map.put("cup", 1);
		params_map.put("augustFlag", 1);
		params_map.put("userId", userId);
		params_map.put("accessKeyId", "YOUR_ACCESS_KEY_ID");

		String sign = SignHelp.getSign(params_map);
		String md5Sign = MD5Util.getMD5(sign);
		params_map.put("sign", md5Sign);

		String reqData = GsonUtil.beanToJson(params_map);
		Log.e("PayForChargeLogic_url", url );
		Log.e("PayForChargeLogic", reqData.toString() );

		RequestBody formBody = RequestBody.create(TheHTTPConfig.MEDIA_TYPE_JSON, reqData);
		Log.e("PayForChargeLogic", "到这里有没有");
		RechargeTcBean result_resp =
				TheOkhttpManager.getOkhttpManager().post(url, formBody, RechargeTcBean.class);
		Log.e("PayForChargeLogic","22222PayForChargeLogic:"+ result_resp.toString());
		return result_resp;
	}

}
