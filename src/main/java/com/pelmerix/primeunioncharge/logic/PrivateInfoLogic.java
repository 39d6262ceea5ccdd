/*
 * Issues settings-related requests: changing a licence plate, checking for an app update, reading
 * which dialogs the backend enables, and fetching the World Cup activity notice. Every method
 * except operatPlate builds a LinkedHashMap and signs it with SignHelp and MD5Util. It then
 * appends the sign, serializes the map with GsonUtil and posts it through TheOkhttpManager.
 * operatPlate instead sends its three fields unsigned to a fixed address rather than
 * TheHTTPConfig.HOME_URL.
 */
package com.pelmerix.primeunioncharge.logic;

import android.util.Log;

import com.pelmerix.primeunioncharge.http.okhttp.TheHTTPConfig;
import com.pelmerix.primeunioncharge.http.okhttp.TheOkhttpManager;
import com.pelmerix.primeunioncharge.model.DialogOpenBean;
import com.pelmerix.primeunioncharge.model.VersionInfoBean;
import com.pelmerix.primeunioncharge.model.WorldCapCompetitionBean;
import com.pelmerix.primeunioncharge.model.base.BaseResponse;
import com.pelmerix.primeunioncharge.utils.GsonUtil;
import com.pelmerix.primeunioncharge.utils.MD5Util;
import com.pelmerix.primeunioncharge.utils.SignHelp;

import java.util.LinkedHashMap;

import okhttp3.RequestBody;

/**
 * 个人中心的逻辑处理
 */

public class PrivateInfoLogic {
	/**
	 * 添加-修改-删除车牌号
	 */
	public BaseResponse operatPlate(int operate, String userId, String licenseNumber) {
		// operate is converted to text before it is put, so 2 is sent as "2". This method adds
		// neither accessKeyId nor sign.
		LinkedHashMap<String, Object> params_map = new LinkedHashMap<>();
		String url = "http://203.0.113.10/payment/alipay";
		params_map.put("operate", "" + operate);
		params_map.put("userId", userId);
		params_map.put("licenseNumber", licenseNumber);

		String reqData = GsonUtil.beanToJson(params_map);
		RequestBody formBody = RequestBody.create(TheHTTPConfig.MEDIA_TYPE_JSON, reqData);
		BaseResponse result_resp =
				TheOkhttpManager.getOkhttpManager().post(url, formBody, BaseResponse.class);
		return result_resp;
	}

	/**
	 * app检测升级
	 */
	public VersionInfoBean getVersionInfo() {
		LinkedHashMap<String, Object> params_map = new LinkedHashMap<>();
		String url = TheHTTPConfig.HOME_URL + "/personal/getVersion";

		// phoneType is always "0" here, so every update check sends the same signed body.
		String phoneType = "0";
		params_map.put("phoneType", phoneType);
		params_map.put("accessKeyId", "YOUR_ACCESS_KEY_ID");
		String sign = SignHelp.getSign(params_map);
		String md5Sign = MD5Util.getMD5(sign);
		params_map.put("sign", md5Sign);

		String reqData = GsonUtil.beanToJson(params_map);
		Log.e("VersionInfoBeanurl", reqData.toString()+"");
		RequestBody formBody = RequestBody.create(TheHTTPConfig.MEDIA_TYPE_JSON, reqData);

		VersionInfoBean result_resp =
				TheOkhttpManager.getOkhttpManager().post(url, formBody, VersionInfoBean.class);
		Log.e("VersionInfoBeanurl", url +"");
		return result_resp;
	}

	/**
	 * 获取后台是否开启相关弹框的配置
	 * @return
	 */
	public DialogOpenBean getDialogIsOpen() {

		LinkedHashMap<String, Object> params_map = new LinkedHashMap<>();
		// Only accessKeyId is signed, so the body carries just accessKeyId and sign.
		String url = TheHTTPConfig.HOME_URL+"/param/init/get";

		params_map.put("accessKeyId", "YOUR_ACCESS_KEY_ID");
		String sign = SignHelp.getSign(params_map);
		String md5Sign = MD5Util.getMD5(sign);
		params_map.put("sign", md5Sign);

		String reqData = GsonUtil.beanToJson(params_map);
		Log.e("WorldCapCompetitionBean", "reqData:"+reqData);
		RequestBody formBody = RequestBody.create(TheHTTPConfig.MEDIA_TYPE_JSON, reqData);

		DialogOpenBean mDialogOpenBean =
				TheOkhttpManager.getOkhttpManager().post(url, formBody, DialogOpenBean.class);
		return mDialogOpenBean;
	}

	/**
	 * 获取世界杯的信息
	 * @param userId
	 * @return
	 */
	public WorldCapCompetitionBean getWroldCapInfo(int userId) {

		// userId is put as an int and serialized as a JSON number, matching getPagePhoto in
		// PersonInfoLogic.
		LinkedHashMap<String, Object> params_map = new LinkedHashMap<>();
		String url = TheHTTPConfig.HOME_URL+"/activity/worldcup/notify";

		params_map.put("userId", userId);
		params_map.put("accessKeyId", "YOUR_ACCESS_KEY_ID");
		String sign = SignHelp.getSign(params_map);
		String md5Sign = MD5Util.getMD5(sign);
		params_map.put("sign", md5Sign);

		String reqData = GsonUtil.beanToJson(params_map);
		Log.e("WorldCapCompetitionBean", "reqData:"+reqData);
		RequestBody formBody = RequestBody.create(TheHTTPConfig.MEDIA_TYPE_JSON, reqData);

		WorldCapCompetitionBean result_resp =
				TheOkhttpManager.getOkhttpManager().post(url, formBody, WorldCapCompetitionBean.class);
		// The URL is logged after the post returns, under the same tag as the request body.
		Log.e("WorldCapCompetitionBean", url);
		return result_resp;
	}

}
