/*
 * Callback screen for WeChat sign-in. onCreate hands the launching intent to the WeChat SDK, which
 * answers through onReq or onResp. A successful SendAuth response records the code and whether its
 * state equals ZL_STATE, then request 3010 runs doInBackground: it trades the code for an access
 * token, fetches the profile, and, unless zl is set, logs in with the app's own server. onSuccess
 * routes by zl and by the login response, and the screen closes after routing or after showing an
 * error.
 */
package com.pelmerix.primeunioncharge.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.pelmerix.primeunioncharge.base.BaseActivity;
import com.pelmerix.primeunioncharge.base.store.TheSharePrefencesManager;
import com.pelmerix.primeunioncharge.logic.LoginRegisterLogic;
import com.pelmerix.primeunioncharge.model.login.LoginResponse;
import com.pelmerix.primeunioncharge.ui.activity.HomeActivity;
import com.pelmerix.primeunioncharge.ui.activity.WxLoginActivity;
import com.pelmerix.primeunioncharge.ui.activity.login.SelectCarModelActivity;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zl.newenergy.ui.activity.WXLoginActivity;

import org.json.JSONObject;

import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * 微信回调页：微信授权登录（SendAuth）后由微信客户端打开。
 * 用授权 code 向微信换取 openid、unionid、昵称和头像，再以 /ssoLogin 登录；
 * 该微信还没有绑定手机号时（应答没有用户信息）转到 WxLoginActivity 绑定手机号。
 * zl 登录页的授权（state 为 ZL_STATE）取得微信用户信息后转到 zl 的 WXLoginActivity 绑定手机号并登录。
 */
public class WXEntryActivity extends BaseActivity implements IWXAPIEventHandler {
    /** 微信开放平台接口地址 */
    public static String WX_API_URL = "https://api.weixin.qq.com";
    private static final String WX_APP_ID = "YOUR_WX_APP_ID";
    private static final String WX_APP_SECRET = "YOUR_WX_APP_SECRET";

    /** zl 登录页（com.zl.newenergy LoginActivity）授权请求的 state */
    private static final String ZL_STATE = "wechat_sdk_demo_test";

    /**
     * code and zl are set in onResp, the profile fields in doInBackground, and all are read again
     * in onSuccess.
     */
    private String code, openid, unionid, headimgurl, nickname;
    private boolean zl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the SDK does not handle the intent, no callback will follow, so the screen closes
        // at once.
        if (!WXAPIFactory.createWXAPI(this, WX_APP_ID, true).handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        // Requests coming from WeChat are not served; the screen just closes.
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        // Cancelled, denied or non-auth responses all fall to the failure toast.
        if (resp instanceof SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            code = ((SendAuth.Resp) resp).code;
            // state comes back as it was sent in the auth request, so it tells which login page
            // started the authorization.
            zl = ZL_STATE.equals(((SendAuth.Resp) resp).state);
            request(3010);
        } else {
            Toast.makeText(this, "微信授权失败", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    /**
     * Blocking GET against the WeChat API with a new OkHttpClient per call, parsed as JSON; being
     * blocking, it is called only from doInBackground.
     */
    private JSONObject wxGet(String path) throws Exception {
        Request request = new Request.Builder().url(WX_API_URL + path).build();
        return new JSONObject(new OkHttpClient().newCall(request).execute().body().string());
    }

    @Override
    public Object doInBackground(int requestCode) throws Exception {
        // First the one-time code is exchanged for access_token and openid; getString throws if
        // WeChat answers with an error object instead, and that exception fails the whole request.
        JSONObject token = wxGet("/sns/oauth2/access_token?appid=" + WX_APP_ID + "&secret=" + WX_APP_SECRET
                + "&code=" + code + "&grant_type=authorization_code");
        JSONObject info = wxGet("/sns/userinfo?access_token=" + token.getString("access_token")
                + "&openid=" + token.getString("openid"));
        // openid is required; unionid, headimgurl and nickname become empty strings when absent.
        openid = info.getString("openid");
        unionid = info.optString("unionid");
        headimgurl = info.optString("headimgurl");
        nickname = info.optString("nickname");
        // For zl the profile is all that is needed, so no server login is made and the result is
        // null.
        if (zl) {
            return null;
        }
        // 登录类型 1 微信登录
        return new LoginRegisterLogic().wxSingleLogin(openid, unionid, JPushInterface.getRegistrationID(this), "1", headimgurl, nickname);
    }

    @Override
    public void onSuccess(int requestCode, Object result) {
        if (zl) {
            WXLoginActivity.start(this, headimgurl, nickname, openid, unionid);
            finish();
            return;
        }
        LoginResponse loginResponse = (LoginResponse) result;
        // Flag 1 with a user object means the WeChat account is bound, so the session values are
        // saved before leaving.
        if (loginResponse != null && loginResponse.getFlag() == 1 && loginResponse.getResult() != null) {
            TheSharePrefencesManager.put("userid", loginResponse.getResult().getId());
            TheSharePrefencesManager.put("username", loginResponse.getResult().getNickName());
            TheSharePrefencesManager.put("mobile", loginResponse.getResult().getTel());
            TheSharePrefencesManager.put("balance", loginResponse.getResult().getBalance() + "");
            TheSharePrefencesManager.put("token", loginResponse.getToken() + "");
            TheSharePrefencesManager.put("power_charge", loginResponse.getResult().getAllPowerCharged());
            TheSharePrefencesManager.put("first_recharge", loginResponse.getResult().getFirstRecharge() + "");
            TheSharePrefencesManager.put("reduceCarbon", loginResponse.getResult().getReduceCarbon() + "");
            TheSharePrefencesManager.put("is_login", true);
            // Any nonzero isNew sends the user to car model selection before home.
            boolean isNew = loginResponse.getResult().getIsNew() != 0;
            startActivity(new Intent(this, isNew ? SelectCarModelActivity.class : HomeActivity.class));
        } else if (loginResponse != null && loginResponse.getFlag() == 1) {
            // 未绑定手机号
            Intent intent = new Intent(this, WxLoginActivity.class);
            intent.putExtra("wxopenid", openid);
            intent.putExtra("wxunionid", unionid);
            intent.putExtra("headimgurl", headimgurl);
            intent.putExtra("nickname", nickname);
            startActivity(intent);
        } else {
            // Any other flag shows the server's message; a null response shows a generic failure.
            Toast.makeText(this, loginResponse == null ? "微信登录失败" : loginResponse.getMsg(), Toast.LENGTH_LONG).show();
        }
        // Reached from all three branches, so this callback screen never stays open.
        finish();
    }

    @Override
    public void onFailure(int requestCode, int state, Object result) {
        // A failed request at any step, WeChat or server, closes the screen after the toast.
        super.onFailure(requestCode, state, result);
        Toast.makeText(this, "微信登录失败", Toast.LENGTH_LONG).show();
        finish();
    }
}
