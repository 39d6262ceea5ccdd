/*
 * Builds and sends the app's account requests: password login, SMS-code login, verification-code
 * requests, registration, password reset, invite-code checks, phone change, WeChat login and
 * binding, and the car-type list. Every method follows the same steps. It fills a LinkedHashMap
 * with the request fields plus accessKeyId, passes the map to SignHelp.getSign, hashes that string
 * with MD5Util.getMD5 and stores the hash under "sign". It then serializes the map to JSON with
 * GsonUtil and posts it through the shared TheOkhttpManager instance, returning what post gives
 * back for the named response class. The class holds no fields, so its methods share no state and
 * can be called in any order.
 */
package com.pelmerix.primeunioncharge.logic;

import android.util.Log;

import com.pelmerix.primeunioncharge.http.okhttp.TheHTTPConfig;
import com.pelmerix.primeunioncharge.http.okhttp.TheOkhttpManager;
import com.pelmerix.primeunioncharge.model.SelectCarMBean;
import com.pelmerix.primeunioncharge.model.base.BaseResponse;
import com.pelmerix.primeunioncharge.model.login.GetUserResponse;
import com.pelmerix.primeunioncharge.model.login.LoginResponse;
import com.pelmerix.primeunioncharge.model.login.RegisterResponse;
import com.pelmerix.primeunioncharge.model.login.SmsCodeResponse;
import com.pelmerix.primeunioncharge.utils.GsonUtil;
import com.pelmerix.primeunioncharge.utils.MD5Util;
import com.pelmerix.primeunioncharge.utils.SignHelp;

import java.util.LinkedHashMap;

import okhttp3.RequestBody;

public class LoginRegisterLogic {

    /**
     * 登陆
     *
     * @param tel
     * @param pwd
     */
    public LoginResponse login(String tel, String pwd, String deviceId, String token) {
        // A LinkedHashMap keeps insertion order, so the JSON body lists the fields in the order
        // they are put below, with "sign" always last.
        LinkedHashMap<String, Object> params_map = new LinkedHashMap<>();
        // The URL is the base address, then the USER path segment, then the endpoint name; the
        // methods further down that skip USER post to a different path.
        String url = TheHTTPConfig.HOME_URL + TheHTTPConfig.USER + "/login";
        params_map.put("tel", tel);
        params_map.put("pwd", pwd);
        //设备ID
        params_map.put("deviceId", deviceId);
        //登陆类型 0手机号登录
        params_map.put("loginType", "0");
        // accessKeyId goes in before getSign runs, so it is one of the fields the signature
        // covers.
        params_map.put("accessKeyId", "YOUR_ACCESS_KEY_ID");

        // The signature is computed before "sign" is added, so it never covers itself; any field
        // put after this point would still be sent but would not be covered by the signature.
        String sign = SignHelp.getSign(params_map);
        String md5Sign = MD5Util.getMD5(sign);
        params_map.put("sign", md5Sign);
        String reqData = GsonUtil.beanToJson(params_map);
        // The JSON text is wrapped as a request body with the JSON media type from TheHTTPConfig.
        RequestBody formBody = RequestBody.create(TheHTTPConfig.MEDIA_TYPE_JSON, reqData);
        // The response is returned as post produced it, with no checks here, so callers handle any
        // failure result themselves.
        LoginResponse loginResponse = TheOkhttpManager.getOkhttpManager().post(url, formBody, LoginResponse.class);
        return loginResponse;
    }

    /***
     * 获取用户信息
     * @param tel
     * @param token
     */
    public GetUserResponse getUser(String tel, String token) {
        // Sends and signs only tel and accessKeyId, using the same steps as login.
        LinkedHashMap<String, Object> params_map = new LinkedHashMap<>();
        String url = TheHTTPConfig.HOME_URL + TheHTTPConfig.USER + "/getUser";
        params_map.put("tel", tel);
        params_map.put("accessKeyId", "YOUR_ACCESS_KEY_ID");
        String sign = SignHelp.getSign(params_map);
        String md5Sign = MD5Util.getMD5(sign);
        params_map.put("sign", md5Sign);
        String reqData = GsonUtil.beanToJson(params_map);
        RequestBody formBody = RequestBody.create(TheHTTPConfig.MEDIA_TYPE_JSON, reqData);
        GetUserResponse getUserResponse = TheOkhttpManager.getOkhttpManager().post(url, formBody, GetUserResponse.class);
        return getUserResponse;
    }
    public SmsCodeResponse getCode(String tel, String token) {
        // Posts to USER/getCode with no codeType field, unlike getCodeResetPassword, which calls
        // the same URL but adds codeType "1".
        LinkedHashMap<String, Object> params_map = new LinkedHashMap<>();
        String url = TheHTTPConfig.HOME_URL+ TheHTTPConfig.USER+ "/getCode";
        params_map.put("tel", tel);
        params_map.put("accessKeyId", "YOUR_ACCESS_KEY_ID");
        String sign = SignHelp.getSign(params_map);
        String md5Sign = MD5Util.getMD5(sign);
        params_map.put("sign", md5Sign);
        String reqData = GsonUtil.beanToJson(params_map);
        RequestBody formBody = RequestBody.create(TheHTTPConfig.MEDIA_TYPE_JSON, reqData);
        SmsCodeResponse smsCodeResponse = TheOkhttpManager.getOkhttpManager().post(url, formBody, SmsCodeResponse.class);
        return smsCodeResponse;
    }


    public SmsCodeResponse getCodeResetPassword(String tel, String token) {
        LinkedHashMap<String, Object> params_map = new LinkedHashMap<>();
        // Same endpoint as getCode; the extra codeType field is the only difference in the
        // request.
        String url = TheHTTPConfig.HOME_URL+ TheHTTPConfig.USER+ "/getCode";
        params_map.put("tel", tel);
        // 0 代表注册验证码 1 代表手机号重置验证码
        params_map.put("codeType", "1");
        params_map.put("accessKeyId", "YOUR_ACCESS_KEY_ID");
        String sign = SignHelp.getSign(params_map);
        String md5Sign = MD5Util.getMD5(sign);
        params_map.put("sign", md5Sign);
        String reqData = GsonUtil.beanToJson(params_map);
        RequestBody formBody = RequestBody.create(TheHTTPConfig.MEDIA_TYPE_JSON, reqData);
        SmsCodeResponse smsCodeResponse = TheOkhttpManager.getOkhttpManager().post(url, formBody, SmsCodeResponse.class);
        return smsCodeResponse;
    }


    /***
     * 验证码调用
     * @param tel
     * @param codeType
     */
    public BaseResponse getCodeLogin(String tel, String codeType) {
        LinkedHashMap<String, Object> params_map = new LinkedHashMap<>();
        // The USER segment is left out here, so this posts to HOME_URL/getCode rather than the
        // USER path used by getCode and getCodeResetPassword. The caller supplies codeType, and
        // the reply is parsed only as a BaseResponse.
        String url = TheHTTPConfig.HOME_URL+  "/getCode";
        params_map.put("tel", tel);
        params_map.put("codeType", codeType);
        params_map.put("accessKeyId", "YOUR_ACCESS_KEY_ID");
        String sign = SignHelp.getSign(params_map);
        String md5Sign = MD5Util.getMD5(sign);
        params_map.put("sign", md5Sign);
        String reqData = GsonUtil.beanToJson(params_map);
        RequestBody formBody = RequestBody.create(TheHTTPConfig.MEDIA_TYPE_JSON, reqData);
        BaseResponse mBaseResponse = TheOkhttpManager.getOkhttpManager().post(url, formBody, BaseResponse.class);
        return mBaseResponse;
    }
    /***
     * 注册
     * @param tel
     * @param pwd
     */
    public RegisterResponse register(String tel, String pwd, String code, String invitedCode) {
        // This overload signs and sends invitedCode along with tel, pwd and code.
        LinkedHashMap<String, Object> params_map = new LinkedHashMap<>();
        String url = TheHTTPConfig.HOME_URL +TheHTTPConfig.USER + "/register";
        params_map.put("tel", tel);
        params_map.put("pwd", pwd);
        params_map.put("code", code);
        //邀请码
        params_map.put("invitedCode", invitedCode);
        params_map.put("accessKeyId", "YOUR_ACCESS_KEY_ID");
        String sign = SignHelp.getSign(params_map);
        String md5Sign = MD5Util.getMD5(sign);
        params_map.put("sign", md5Sign);
        String reqData = GsonUtil.beanToJson(params_map);
        RequestBody formBody = RequestBody.create(TheHTTPConfig.MEDIA_TYPE_JSON, reqData);
        RegisterResponse registerResponse = TheOkhttpManager.getOkhttpManager().post(url, formBody, RegisterResponse.class);
        return registerResponse;
    }


    /***
     * 注册
     * @param tel
     * @param pwd
     */
    public RegisterResponse register(String tel, String pwd, String code) {
        // This overload leaves the invitedCode key out entirely, so the signature covers only tel,
        // pwd, code and accessKeyId.
        LinkedHashMap<String, Object> params_map = new LinkedHashMap<>();
        String url = TheHTTPConfig.HOME_URL + TheHTTPConfig.USER + "/register";
        params_map.put("tel", tel);
        params_map.put("pwd", pwd);
        params_map.put("code", code);
        params_map.put("accessKeyId", "YOUR_ACCESS_KEY_ID");
        String sign = SignHelp.getSign(params_map);
        String md5Sign = MD5Util.getMD5(sign);
        params_map.put("sign", md5Sign);
        String reqData = GsonUtil.beanToJson(params_map);
        RequestBody formBody = RequestBody.create(TheHTTPConfig.MEDIA_TYPE_JSON, reqData);
        RegisterResponse registerResponse = TheOkhttpManager.getOkhttpManager().post(url, formBody, RegisterResponse.class);
        return registerResponse;
    }


    /**
     * 重置密码
     *
     * @param tel
     * @param pwd
     * @param code
     * @param token
     */
    public RegisterResponse resetPassword(String tel, String pwd, String code, String token) {
        LinkedHashMap<String, Object> params_map = new LinkedHashMap<>();
        // Posts to USER/updatePassword, sending the new pwd together with the SMS code and a fixed
        // updateType "0". The reply is parsed into the same RegisterResponse class that register
        // uses.
        String url = TheHTTPConfig.HOME_URL + TheHTTPConfig.USER + "/updatePassword";
        params_map.put("tel", tel);
        params_map.put("pwd", pwd);

        params_map.put("code", code);
        //0 代表手机号忘记密码更改
        params_map.put("updateType", "0");
        params_map.put("accessKeyId", "YOUR_ACCESS_KEY_ID");
        String sign = SignHelp.getSign(params_map);
        String md5Sign = MD5Util.getMD5(sign);
        params_map.put("sign", md5Sign);
        String reqData = GsonUtil.beanToJson(params_map);
        RequestBody formBody = RequestBody.create(TheHTTPConfig.MEDIA_TYPE_JSON, reqData);
        RegisterResponse registerResponse = TheOkhttpManager.getOkhttpManager().post(url, formBody, RegisterResponse.class);
        return registerResponse;
    }




    /***
     * 判断邀请码是否过期
     * @param invitedCode
     */

    public BaseResponse isOutTime(String invitedCode) {
        LinkedHashMap<String, Object> params_map = new LinkedHashMap<>();
        // Uses the PERSONAL path segment instead of USER and sends only the invite code.
        String url = TheHTTPConfig.HOME_URL+TheHTTPConfig.PERSONAL+ "/checkRecommendCode";
        params_map.put("invitedCode",invitedCode);
        params_map.put("accessKeyId", "YOUR_ACCESS_KEY_ID");
        String sign = SignHelp.getSign(params_map);
        String md5Sign = MD5Util.getMD5(sign);
        params_map.put("sign", md5Sign);


        String reqData = GsonUtil.beanToJson(params_map);
        RequestBody formBody = RequestBody.create(TheHTTPConfig.MEDIA_TYPE_JSON, reqData);

        BaseResponse mBaseResponse = TheOkhttpManager.getOkhttpManager().post(url, formBody, BaseResponse.class );


        return mBaseResponse;
    }

    // 与 isOutTime 请求同一个接口
    public BaseResponse getwxInfo(String invitedCode) {
        LinkedHashMap<String, Object> params_map = new LinkedHashMap<>();
        // Builds the same signed body as isOutTime, field for field, so the two calls send
        // identical requests for the same invitedCode.
        String url = TheHTTPConfig.HOME_URL+TheHTTPConfig.PERSONAL+ "/checkRecommendCode";
        params_map.put("invitedCode",invitedCode);
        params_map.put("accessKeyId", "YOUR_ACCESS_KEY_ID");
        String sign = SignHelp.getSign(params_map);
        String md5Sign = MD5Util.getMD5(sign);
        params_map.put("sign", md5Sign);


        String reqData = GsonUtil.beanToJson(params_map);
        RequestBody formBody = RequestBody.create(TheHTTPConfig.MEDIA_TYPE_JSON, reqData);

        BaseResponse mBaseResponse = TheOkhttpManager.getOkhttpManager().post(url, formBody, BaseResponse.class);


        return mBaseResponse;
    }

    /***
     * 登陆验证码 返回的是loginResponse
      */
    public LoginResponse loginMain(String tel, String code,String deviceId) {

        LinkedHashMap<String, Object> params_map = new LinkedHashMap<>();
        // Posts to HOME_URL/telLogin without the USER segment. It sends the SMS code in place of
        // pwd and keeps the same fixed loginType "0" as login.
        String url = TheHTTPConfig.HOME_URL +"/telLogin";

        params_map.put("tel", tel);
        params_map.put("code", code);
        params_map.put("deviceId", deviceId);
        params_map.put("loginType", "0");
        params_map.put("accessKeyId", "YOUR_ACCESS_KEY_ID");
        String sign = SignHelp.getSign(params_map);
        String md5Sign = MD5Util.getMD5(sign);
        params_map.put("sign", md5Sign);
        String reqData = GsonUtil.beanToJson(params_map);
        RequestBody formBody = RequestBody.create(TheHTTPConfig.MEDIA_TYPE_JSON, reqData);
        LoginResponse loginResponse = TheOkhttpManager.getOkhttpManager().post(url, formBody, LoginResponse.class);
        return loginResponse;
    }

    /***
     * 输入手机号
     * @param userId
     * @param tel
     * @param code
     */
    public BaseResponse inputEditPhone(String userId, String tel, String code) {
        LinkedHashMap<String, Object> params_map = new LinkedHashMap<>();
        // Posts to HOME_URL/editTel with the user id as a string, the new tel and its SMS code.
        String url = TheHTTPConfig.HOME_URL  +"/editTel";

        params_map.put("userId", userId);
        params_map.put("tel", tel);
        params_map.put("code", code);
        params_map.put("accessKeyId", "YOUR_ACCESS_KEY_ID");
        String sign = SignHelp.getSign(params_map);
        String md5Sign = MD5Util.getMD5(sign);
        params_map.put("sign", md5Sign);

        String reqData = GsonUtil.beanToJson(params_map);
        RequestBody formBody = RequestBody.create(TheHTTPConfig.MEDIA_TYPE_JSON, reqData);
        BaseResponse mBaseResponse = TheOkhttpManager.getOkhttpManager().post(url, formBody, BaseResponse.class);
        return mBaseResponse;
    }

    /**
     * 微信单独登录
     * @param openid
     * @param unionid
     * @param deviceId
     * @param loginType
     * @param headimgurl
     * @param nickname
     */
    public LoginResponse wxSingleLogin(String openid, String unionid, String deviceId, String loginType, String headimgurl, String nickname) {

        LinkedHashMap<String, Object> params_map = new LinkedHashMap<>();
        // Posts to HOME_URL/ssoLogin. loginType comes from the caller here, unlike the fixed "0"
        // used by login and loginMain.
        String url = TheHTTPConfig.HOME_URL  +"/ssoLogin";

        params_map.put("openid", openid);
        params_map.put("unionid",unionid);
        params_map.put("deviceId", deviceId);
        params_map.put("loginType", loginType);
        params_map.put("headimgurl", headimgurl);
        params_map.put("nickname", nickname);
        params_map.put("accessKeyId", "YOUR_ACCESS_KEY_ID");
        String sign = SignHelp.getSign(params_map);
        String md5Sign = MD5Util.getMD5(sign);
        params_map.put("sign", md5Sign);

        String reqData = GsonUtil.beanToJson(params_map);
        // Logs the URL at error level before the post and a marker line after it, so the log shows
        // whether the post call returned.
        Log.e("LoginRegisterLogic","LoginRegisterLogic:到这里没有2222:"+url);

        RequestBody formBody = RequestBody.create(TheHTTPConfig.MEDIA_TYPE_JSON, reqData);

        LoginResponse mLoginAndWxResponse = TheOkhttpManager.getOkhttpManager().post(url, formBody, LoginResponse.class);

        Log.e("LoginRegisterLogic","LoginRegisterLogic:到这里没有2222:");


        return mLoginAndWxResponse;
    }

    /**
     * 微信和手机号绑定可以进行登陆
     * @param tel
     * @param code
     * @param openid
     * @param unionid
     * @param deviceId
     * @param loginType
     * @param headimgurl
     * @param nickname
     */

    public LoginResponse wxBindPhoneLogin(String tel, String code, String openid, String unionid, String deviceId, String loginType, String headimgurl, String nickname) {


        LinkedHashMap<String, Object> params_map = new LinkedHashMap<>();
        // Posts to HOME_URL/bindingWx with the same WeChat fields as wxSingleLogin plus tel and
        // code, and reads the reply as a LoginResponse.
        String url = TheHTTPConfig.HOME_URL  +"/bindingWx";


        params_map.put("tel", tel);
        params_map.put("code", code);
        params_map.put("openid", openid);
        params_map.put("unionid",unionid);
        params_map.put("deviceId", deviceId);
        params_map.put("loginType", loginType);

        params_map.put("headimgurl", headimgurl);
        params_map.put("nickname",nickname);
        params_map.put("accessKeyId", "YOUR_ACCESS_KEY_ID");
        String sign = SignHelp.getSign(params_map);
        String md5Sign = MD5Util.getMD5(sign);

        params_map.put("sign", md5Sign);

        String reqData = GsonUtil.beanToJson(params_map);
        Log.e("LoginRegisterLogic","LoginRegisterLogic:到这里没有2222:"+url);
        RequestBody formBody = RequestBody.create(TheHTTPConfig.MEDIA_TYPE_JSON, reqData);
        LoginResponse mLoginAndWxResponse = TheOkhttpManager.getOkhttpManager().post(url, formBody, LoginResponse.class);

        Log.e("LoginRegisterLogic","LoginRegisterLogic:到这里没有2222:");
        return mLoginAndWxResponse;
    }

    /**
     * Fetches the full car-type list and returns it as a SelectCarMBean.
     */
    public SelectCarMBean getCarModel() {


        LinkedHashMap<String, Object> params_map = new LinkedHashMap<>();
        // No request fields besides accessKeyId, so the signature is computed over a single-entry
        // map.
        String url = TheHTTPConfig.HOME_URL  +"/getAllCarType";


        params_map.put("accessKeyId", "YOUR_ACCESS_KEY_ID");
        String sign = SignHelp.getSign(params_map);
        String md5Sign = MD5Util.getMD5(sign);

        params_map.put("sign", md5Sign);


        String reqData = GsonUtil.beanToJson(params_map);


        RequestBody formBody = RequestBody.create(TheHTTPConfig.MEDIA_TYPE_JSON, reqData);
        // Logs the whole request JSON, including the computed sign, at error level.
        Log.e("LoginRegisterLogic","LoginRegisterLogic:到这里没有2222:"+reqData);
        SelectCarMBean mSelectCarMBean = TheOkhttpManager.getOkhttpManager().post(url, formBody, SelectCarMBean.class);
        // String concatenation prints "null" here if post returned null, so this log line is
        // written in either case.
        Log.e("LoginRegisterLogic","LoginRegisterLogic-----:到这里没有2222:"+mSelectCarMBean);

        return mSelectCarMBean;
    }
}
