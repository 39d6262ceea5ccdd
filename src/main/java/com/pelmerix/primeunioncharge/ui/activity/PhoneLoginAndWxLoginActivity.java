/*
 * Login screen with two ways in: phone number plus SMS code, and a WeChat authorization request.
 * The get-code button starts a 60-second countdown through mHandler and issues request 3003; the
 * login button issues 3002, which sends the phone, the code and the JPush registration ID through
 * LoginRegisterLogic. On a success flag, onSuccess saves the user's data with
 * TheSharePrefencesManager and opens either car-model selection for new users or the home screen.
 * The WeChat button builds a SendAuth request with scope snsapi_userinfo and sends it through
 * IWXAPI.
 */
package com.pelmerix.primeunioncharge.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.pelmerix.primeunioncharge.R;
import com.pelmerix.primeunioncharge.base.BaseActivity;
import com.pelmerix.primeunioncharge.base.store.TheSharePrefencesManager;
import com.pelmerix.primeunioncharge.logic.LoginRegisterLogic;
import com.pelmerix.primeunioncharge.model.base.BaseResponse;
import com.pelmerix.primeunioncharge.model.login.LoginResponse;
import com.pelmerix.primeunioncharge.ui.activity.login.SelectCarModelActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Timer;
import java.util.TimerTask;

public class PhoneLoginAndWxLoginActivity extends BaseActivity implements View.OnClickListener {
    private LoginRegisterLogic loginRegisterLogic;
    private ImageView iv_wx_login;
    private EditText login_mobile_edt;// 手机号码
    private EditText login_tzm_edt;// 验证码
    private Button btn_getcode;//发送验证码
    private Button btn_login;//账号登陆
    private TextView tv_agreement; // 用户协议
    /**
     * Static and replaced on every WeChat button press by a freshly created and registered
     * instance.
     */
    private static IWXAPI WXapi;
    private String WX_APP_ID = "YOUR_WX_APP_ID";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_wx);
        setHeadVisibility(false);
        initUI();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Cancelling stops countdown ticks from touching this activity's views after it is
        // destroyed; timer is null if the code button was never used.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    private void initUI() {
        loginRegisterLogic = new LoginRegisterLogic();
        iv_wx_login = (ImageView) findViewById(R.id.iv_wx_login);
        tv_agreement = (TextView) findViewById(R.id.tv_agreement);
        //输入
        LinearLayout view = (LinearLayout) findViewById(R.id.ic_input);
        login_mobile_edt = (EditText) view.findViewById(R.id.login_mobile_edt);
        login_tzm_edt = (EditText) view.findViewById(R.id.login_tzm_edt);
        btn_login = (Button) view.findViewById(R.id.btn_login);
        btn_getcode = (Button) view.findViewById(R.id.btn_getcode);

        btn_getcode.setOnClickListener(this);
        btn_login.setOnClickListener(this);
        //微信登录
        iv_wx_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WXLogin();
            }
        });
        tv_agreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the web page screen with a title extra and the WEB_ISUSERAT flag set to
                // true.
                Intent intent = new Intent(PhoneLoginAndWxLoginActivity.this, RegularWebXYActivity.class);
                intent.putExtra("WEB_TITLE", "用户协议");
                intent.putExtra("WEB_ISUSERAT", true);
                startActivity(intent);
            }
        });
    }

    /*__________________________________微信登录____________________________________*/
    private void WXLogin() {
        // 初始化微信参数
        WXapi = WXAPIFactory.createWXAPI(this, WX_APP_ID, true);
        //将应用id注册到微信
        WXapi.registerApp(WX_APP_ID);
        // A new API object is created and registered each time before sending, and the state field
        // carries a fixed string with the request.
        final SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_demo";
        WXapi.sendReq(req);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_getcode:
                // Only an empty field is rejected; a number made of spaces or one of the wrong
                // length passes and is sent as typed.
                if (login_mobile_edt.getText().toString().equals("")) {
                    Toast.makeText(PhoneLoginAndWxLoginActivity.this, "请输入您的手机号", Toast.LENGTH_SHORT).show();

                } else {
                    // The countdown starts before the code request returns, so the button stays
                    // locked for 60 seconds even if sending the code fails.
                    mHandler.sendEmptyMessage(1);
                    login_tzm_edt.requestFocus();
                    // Moves focus to the code field and opens the soft keyboard there so the code
                    // can be typed at once.
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(login_tzm_edt, 0);
                    //获取验证码接口
                    request(3003);
                }
                break;
            case R.id.btn_login:
                // Only the phone number is checked; an empty code field is still sent with the
                // login request.
                if (login_mobile_edt.getText().toString().equals("")) {
                    Toast.makeText(PhoneLoginAndWxLoginActivity.this, "请输入您的手机号", Toast.LENGTH_SHORT).show();
                } else {
                    request(3002);
                }
                break;
        }
    }

    @Override
    public Object doInBackground(int requestCode) throws Exception {
        switch (requestCode) {
            case 3002:
                //登录
                String szImei = JPushInterface.getRegistrationID(this);
                LoginResponse loginResponse = loginRegisterLogic.loginMain(login_mobile_edt.getText().toString(), login_tzm_edt.getText().toString(), szImei);
                return loginResponse;
            case 3003:
                // The second argument is the fixed string "1".
                BaseResponse mBaseResponse = loginRegisterLogic.getCodeLogin(login_mobile_edt.getText().toString(), "1");
                return mBaseResponse;
        }
        return null;
    }

    @Override
    public void onSuccess(int requestCode, Object result) {
        switch (requestCode) {
            case 3002:
                LoginResponse loginResponse = (LoginResponse) result;
                // A null result ends handling with no message shown.
                if (loginResponse == null) {
                    break;
                }
                // Flag 1 stores the session and navigates, flag 0 shows the server's message; any
                // other flag is ignored.
                if (loginResponse.getFlag() == 1) {
                    TheSharePrefencesManager.put("userid", loginResponse.getResult().getId());
                    TheSharePrefencesManager.put("username", loginResponse.getResult().getNickName());
                    TheSharePrefencesManager.put("mobile", loginResponse.getResult().getTel());
                    // Values joined with + "" are stored as their text, so a null value becomes
                    // the text "null".
                    TheSharePrefencesManager.put("balance", loginResponse.getResult().getBalance() + "");
                    TheSharePrefencesManager.put("token", loginResponse.getToken() + "");
                    TheSharePrefencesManager.put("power_charge", loginResponse.getResult().getAllPowerCharged());
                    TheSharePrefencesManager.put("first_recharge", loginResponse.getResult().getFirstRecharge() + "");
                    TheSharePrefencesManager.put("reduceCarbon", loginResponse.getResult().getReduceCarbon() + "");
                    TheSharePrefencesManager.put("is_login", true);
                    // The stored phone number comes from the input field, not from the login
                    // response.
                    TheSharePrefencesManager.put("phone_number", login_mobile_edt.getText().toString());
                    // A nonzero isNew opens car-model selection and keeps this screen in the back
                    // stack; zero opens home and finishes this screen.
                    if (loginResponse.getResult().getIsNew() != 0) {
                        Intent intent = new Intent(this, SelectCarModelActivity.class);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(this, HomeActivity.class);
                        startActivity(intent);
                        finish();
                    }
                } else if (loginResponse.getFlag() == 0) {
                    //请求后台失败，显示后台返回的错误信息
                    Toast.makeText(this, loginResponse.getMsg(), Toast.LENGTH_LONG).show();
                }
                break;
            case 3003:
                BaseResponse mBaseResponse = (BaseResponse) result;
                if (mBaseResponse == null) {
                    break;
                }
                // Flag 1 and flag 0 each get a fixed toast; other flags and the server message are
                // not shown.
                if (mBaseResponse.getFlag() == 1) {
                    Toast.makeText(mContext, "获取验证码成功", Toast.LENGTH_SHORT).show();
                } else if (mBaseResponse.getFlag() == 0) {
                    Toast.makeText(mContext, "获取验证码失败", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * Seconds left in the countdown; ticks lower it and it is reset to 60 when it drops below 1.
     */
    private int recLen = 60;
    private Timer timer;
    /**
     * Every message locks the code button, creates a new Timer and schedules a tick each second
     * starting one second later. Ticks are posted to the UI thread, so recLen and the button are
     * changed only there. From 60 the button reads 59s down to 1s; the sixtieth tick sets 0,
     * cancels the timer, restores the label, unlocks the button and resets recLen.
     */
    Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            btn_getcode.setClickable(false);
            timer = new Timer();
            TimerTask task = new TimerTask() {
                @Override
                public void run() {
                    runOnUiThread(new Runnable() {      // UI thread
                        @Override
                        public void run() {
                            recLen--;
                            btn_getcode.setText(recLen + "s");
                            if (recLen < 1) {
                                // Cancels the Timer held in the field, which is the one created by
                                // the latest message.
                                timer.cancel();
                                btn_getcode.setText("获取验证码");
                                btn_getcode.setClickable(true);
                                recLen = 60;
                            }
                        }
                    });
                }
            };

            timer.schedule(task, 1000, 1000);       // timeTask

        }

    };
}
