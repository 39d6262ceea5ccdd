/*
 * Sends SMS codes and logs members in for the login screens. Both calls post a Gson-built JSON map
 * and report through a LoginObserver. LoginObserver hides the loading when the call ends and, for
 * failures the server did not report, asks the screen to check the network. A successful login
 * copies every field of the answer's data object into SpUtils before view.onLoginSuccess.
 * detachView nulls the view and cancels pending calls through the shared disposables.
 */
package com.zl.newenergy.mvp.presenter;

import com.zl.newenergy.base.AppApplication;
import com.zl.newenergy.mvp.view.LoginView;
import com.zl.newenergy.net.helper.JsonAnswerObserver;
import com.zl.newenergy.net.helper.RetrofitHelper;
import com.zl.newenergy.remote.api.MemberApi;
import com.zl.newenergy.remote.api.SendCodeApi;
import com.zl.newenergy.utils.RxSchedulers;
import com.zl.newenergy.utils.SpUtils;
import com.zl.newenergy.utils.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import io.reactivex.disposables.CompositeDisposable;

/**
 * SMS codes and login for the login screens. A login stores the member's record as the server
 * answers it (id, phone, accessToken, secret, balances …, each as text) for the later screens.
 */
public class LoginPresenter {
    private final CompositeDisposable disposables = new CompositeDisposable();
    private LoginView view;

    public void attachView(LoginView view) {
        this.view = view;
    }

    public void detachView() {
        view = null;
        disposables.clear();
    }

    /** type: 1 login, 2 binding a WeChat account. */
    public void sendVerifyCode(String phone, int type) {
        Map<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        map.put("type", type);
        RetrofitHelper.getInstance().create(SendCodeApi.class)
                .sendCode(AppApplication.getGson().toJson(map))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new LoginObserver() {
                    @Override
                    protected void onAnswer(JSONObject body) {
                        // Only a toast is shown; the view is not touched, so no loading was shown
                        // for this call.
                        ToastUtils.show("验证码已发送");
                    }
                });
    }

    /** loginType: 1 by SMS code, 2 binding the WeChat account unionId to the phone. */
    public void login(int clientType, String deviceModel, String deviceId, String systemVersion, String phone,
                      int loginType, String code, String unionId, String registrationId) {
        Map<String, Object> map = new HashMap<>();
        map.put("clientType", clientType);
        map.put("deviceModel", deviceModel);
        map.put("deviceId", deviceId);
        map.put("systemVersion", systemVersion);
        map.put("phone", phone);
        map.put("loginType", loginType);
        map.put("code", code);
        map.put("unionId", unionId);
        map.put("registrationId", registrationId);
        // Loading is shown only for login; LoginObserver hides it on either onComplete or onError.
        if (view != null) view.showLoading();
        RetrofitHelper.getInstance().create(MemberApi.class)
                .login(AppApplication.getGson().toJson(map))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new LoginObserver() {
                    @Override
                    protected void onAnswer(JSONObject body) throws JSONException {
                        // getJSONObject throws JSONException when "data" is missing or is not an
                        // object, so nothing is stored and onLoginSuccess is not called.
                        JSONObject member = body.getJSONObject("data");
                        for (Iterator<String> keys = member.keys(); keys.hasNext(); ) {
                            String key = keys.next();
                            // Every key is stored as text; getString turns a number such as 12.5
                            // into "12.5", and later screens read these values by the server's key
                            // names.
                            SpUtils.putString(key, member.getString(key));
                        }
                        if (view != null) view.onLoginSuccess();
                    }
                });
    }

    private abstract class LoginObserver extends JsonAnswerObserver {
        LoginObserver() {
            // Uses the presenter's disposables, so detachView cancels pending code and login
            // calls.
            super(disposables);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            if (view != null) {
                view.hideLoading();
                // Failures the server itself reported arrive as ApiException and are only toasted
                // by super; any other error, such as a connection failure, asks the screen to
                // check the network.
                if (!(e instanceof ApiException)) view.verifyNetwork();
            }
        }

        @Override
        public void onComplete() {
            super.onComplete();
            // onComplete covers a successful end and onError covers a failed one, so the loading
            // is hidden either way.
            if (view != null) view.hideLoading();
        }
    }
}
