/*
 * Wraps user-profile requests: an avatar upload sent as a multipart post, plus signed JSON posts
 * for the user's details, a recommendation code and the home-page advert list. Only the upload
 * takes its accessKeyId and sign from the caller. The JSON methods build and sign their own fields
 * with SignHelp and MD5Util before posting through TheOkhttpManager. No state is kept between
 * calls.
 */
package com.pelmerix.primeunioncharge.logic;

import android.util.Log;

import com.apkfuns.logutils.LogUtils;
import com.pelmerix.primeunioncharge.http.okhttp.TheGsonParse;
import com.pelmerix.primeunioncharge.http.okhttp.TheHTTPConfig;
import com.pelmerix.primeunioncharge.http.okhttp.TheOkhttpManager;
import com.pelmerix.primeunioncharge.model.HomePagePhotoBean;
import com.pelmerix.primeunioncharge.model.PersonInfoBean;
import com.pelmerix.primeunioncharge.model.base.BaseResponse;
import com.pelmerix.primeunioncharge.utils.GsonUtil;
import com.pelmerix.primeunioncharge.utils.MD5Util;
import com.pelmerix.primeunioncharge.utils.SignHelp;
import com.pelmerix.primeunioncharge.utils.UploadUtils;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * 个人中心的逻辑处理
 */

public class PersonInfoLogic {

	public BaseResponse upLoadHeadInfo(String userId, File file, String accessKeyId, String sign) {

		// Plain HashMaps are enough here because nothing is signed locally. The caller's sign is
		// forwarded unchanged, next to the file under the part name "file".
		Map<String,String> params = new HashMap<String,String>();
		String url1 = TheHTTPConfig.HOME_URL + TheHTTPConfig.USER + "/userImageUpload";
		params.put("userId", userId);
		params.put("accessKeyId", accessKeyId);
		params.put("sign", sign);
		Map<String,File> files=new HashMap<String,File>();
		files.put("file", file);

		LogUtils.e("------------------PersonInfoLogic------------"+params.toString());
		// UploadUtils.post returns the raw reply text, which TheGsonParse turns into a
		// BaseResponse. An IOException is printed and the method falls through to return null, so
		// callers must check for null.
		try {
			String request = UploadUtils.post(url1, params, files);
			LogUtils.e("------------------PersonInfoLogic------------"+request.toString());
			return new TheGsonParse().parseJson(request, BaseResponse.class);
		} catch (IOException e) {
			e.printStackTrace();
		}

		return null;
	}


	/**
	 * 设置界面的获取个人信息接口
	 * @param userId
	 * @param accessKeyId
	 * @return
	 */
	public PersonInfoBean getPersonInfo(String userId, String accessKeyId) {

		// The map is signed before "sign" is added, the same order every signed request in these
		// classes follows.
		LinkedHashMap<String, Object> params_map = new LinkedHashMap<>();
		String url1 = TheHTTPConfig.HOME_URL + TheHTTPConfig.USER +
				"/getUserInfo";
		params_map.put("userId", userId);
		params_map.put("accessKeyId", accessKeyId);
		params_map.put("accessKeyId", "YOUR_ACCESS_KEY_ID");
		String sign = SignHelp.getSign(params_map);
		String md5Sign = MD5Util.getMD5(sign);
		params_map.put("sign", md5Sign);

		String reqData = GsonUtil.beanToJson(params_map);
		RequestBody formBody = RequestBody.create(TheHTTPConfig.MEDIA_TYPE_JSON, reqData);

		PersonInfoBean mPersonInfoBean = TheOkhttpManager.getOkhttpManager().post(url1, formBody, PersonInfoBean.class);
		LogUtils.i(mPersonInfoBean);
		return mPersonInfoBean;
	}
	public BaseResponse getShareCode(String userId, String tel) {

		// Asks for the user's recommendation code, keyed by both userId and tel. Both are signed
		// along with accessKeyId.
		LinkedHashMap<String, Object> params_map = new LinkedHashMap<>();
		String url1 = TheHTTPConfig.HOME_URL+ TheHTTPConfig.PERSONAL + "/getRecommendCode";

		params_map.put("userId", userId);
		params_map.put("tel", tel);
		params_map.put("accessKeyId", "YOUR_ACCESS_KEY_ID");
		String sign = SignHelp.getSign(params_map);
		String md5Sign = MD5Util.getMD5(sign);
		params_map.put("sign", md5Sign);

		String reqData = GsonUtil.beanToJson(params_map);
		RequestBody formBody = RequestBody.create(TheHTTPConfig.MEDIA_TYPE_JSON, reqData);

		BaseResponse mBaseResponse = TheOkhttpManager.getOkhttpManager().post(url1, formBody, BaseResponse.class);
		LogUtils.i(mBaseResponse);
		return mBaseResponse;
	}

	public HomePagePhotoBean getPagePhoto(int userId) {

		// userId is an int here, so Gson writes it as a JSON number rather than a string, and the
		// signature is built from that int value.
		LinkedHashMap<String, Object> params_map = new LinkedHashMap<>();
		String url1 = TheHTTPConfig.HOME_URL+"/getAdvertList";

		params_map.put("userId", userId);
		params_map.put("accessKeyId", "YOUR_ACCESS_KEY_ID");
		String sign = SignHelp.getSign(params_map);
		String md5Sign = MD5Util.getMD5(sign);
		params_map.put("sign", md5Sign);

		String reqData = GsonUtil.beanToJson(params_map);
		Log.e("mHomePagePhotoBean", reqData);
		RequestBody formBody = RequestBody.create(TheHTTPConfig.MEDIA_TYPE_JSON, reqData);

		HomePagePhotoBean mHomePagePhotoBean = TheOkhttpManager.getOkhttpManager().post(url1, formBody, HomePagePhotoBean.class);
		Log.e("mHomePagePhotoBean", mHomePagePhotoBean.toString());
		return mHomePagePhotoBean;
	}

}
