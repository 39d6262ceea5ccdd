/*
 * Second step of a first WeChat login: shows the avatar and nickname passed in the intent extras
 * and asks for a phone number and SMS code. The code button starts a 60-second countdown through
 * mHandler and sends request 3007, while the login button sends request 3008, which binds the
 * phone to the WeChat identity. doInBackground builds each call from the current field text and
 * the stored WeChat values, and onSuccess reacts to the response flag, saving the user profile and
 * moving on after a successful bind.
 */
package com.pelmerix.primeunioncharge.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pelmerix.primeunioncharge.R;
import com.pelmerix.primeunioncharge.base.BaseActivity;
import com.pelmerix.primeunioncharge.base.FrescoImageUtil;
import com.pelmerix.primeunioncharge.base.store.TheSharePrefencesManager;
import com.pelmerix.primeunioncharge.logic.LoginRegisterLogic;
import com.pelmerix.primeunioncharge.model.base.BaseResponse;
import com.pelmerix.primeunioncharge.model.login.LoginResponse;
import com.pelmerix.primeunioncharge.ui.activity.login.SelectCarModelActivity;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 微信登录成功初次用微信登录，跳转到此页面进行手机号填写等操作
 *
 */
public class WxLoginActivity extends BaseActivity {
    /**
     * Filled from intent extras in onCreate before initUI reads them; any missing extra stays
     * null.
     */
    private String headimgurl, nickname, wxunionid, wxopenid;
    private SimpleDraweeView icon_user_head;
    private EditText login_mobile_edt, login_tzm_edt;
    private Button btn_login, btn_getcode;
    private TextView tv_nickname;
    private LoginRegisterLogic loginRegisterLogic;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_wx);
        setHeadVisibility(false);
        headimgurl = getIntent().getStringExtra("headimgurl");
        nickname = getIntent().getStringExtra("nickname");
        wxunionid = getIntent().getStringExtra("wxunionid");
        wxopenid = getIntent().getStringExtra("wxopenid");

        // initUI must run after the extras are read, since it loads headimgurl into the avatar and
        // shows nickname.
        initUI();
    }

    private void initUI() {
        loginRegisterLogic=new LoginRegisterLogic();
        icon_user_head = (SimpleDraweeView) findViewById(R.id.icon_user_head);
        FrescoImageUtil.loadNetworkImage(icon_user_head, headimgurl, R.drawable.icon_primeunioncharge_marker);
        // The phone, code and button views live inside the ic_input container, so they are looked
        // up from it.
        LinearLayout view = (LinearLayout)findViewById(R.id.ic_input);
        login_mobile_edt = (EditText) view.findViewById(R.id.login_mobile_edt);
        login_tzm_edt = (EditText)view.findViewById(R.id.login_tzm_edt);
        btn_login = (Button)view.findViewById(R.id.btn_login);
        btn_getcode = (Button)view.findViewById(R.id.btn_getcode);

        tv_nickname = (TextView) findViewById(R.id.tv_nickname);
        tv_nickname.setText(nickname);

        btn_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                request(3008);
            }
        });

        btn_getcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty phone field shows a hint and sends nothing; any other text starts the
                // countdown and request 3007.
                if (login_mobile_edt.getText().toString().equals("")) {
                    Toast.makeText(WxLoginActivity.this, "请输入您的手机号", Toast.LENGTH_SHORT).show();

                } else {
                    mHandler.sendEmptyMessage(1);

                    request(3007);
                }

            }
        });

    }

    // 验证码60秒倒数
    private int recLen = 60;//60秒倒数
    private Timer timer;
    /**
     * Created while the activity is constructed on the main thread, so handleMessage runs there;
     * it ignores the message contents and treats every message as a countdown start.
     */
    Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            // With clicks disabled, the code button cannot start a second countdown while one is
            // running.
            btn_getcode.setClickable(false);

            request(3003);

            //更新界面的操作在主线程
            timer = new Timer();
            // Timer ticks arrive on a background thread, so each tick switches to the UI thread
            // before touching recLen and the button.
            TimerTask task = new TimerTask() {
                @Override
                public void run() {
                    // UI thread
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            recLen--;
                            btn_getcode.setText(recLen + "s");
                            // Starting from 60, the button reads 59s after one second and 1s after
                            // 59 seconds; the 60th tick brings recLen to 0, stops the timer,
                            // restores the label and clicks, and resets recLen to 60 for the next
                            // request.
                            if (recLen < 1) {
                                timer.cancel();
                                btn_getcode.setText("获取验证码");
                                btn_getcode.setClickable(true);

                                recLen = 60;
                            }
                        }
                    });
                }
            };
            //时间的开始执行，三个参数，第一个参数执行的方法，第二个参数第一次执行的时间延迟，第三个参数执行的频率
            timer.schedule(task, 1000, 1000);
        }
    };

    @Override
    protected void onDestroy() {
        // The timer keeps running unless cancelled, and its ticks would keep updating the button
        // of a destroyed screen.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public Object doInBackground(int requestCode) throws Exception {
        // Any code other than 3007 and 3008 falls through to the null return.
        BaseResponse empty = null;
        switch (requestCode) {
            case 3007:
                empty = loginRegisterLogic.getCodeLogin(login_mobile_edt.getText().toString(), "0");
                return empty;

            case 3008:
                // The JPush registration ID for this device is sent with the bind request.
                String szImei = JPushInterface.getRegistrationID(this);
                Log.e("LoginActivity", szImei);
                LoginResponse mLoginAndWxResponse = loginRegisterLogic.wxBindPhoneLogin(login_mobile_edt.getText().toString(), login_tzm_edt.getText().toString(),  wxopenid, wxunionid,  szImei, "0", headimgurl, nickname);
                Log.e("LoginActivit", mLoginAndWxResponse.toString());
                return mLoginAndWxResponse;
        }

        return empty;
    }

    @Override
    public void onSuccess(int requestCode, Object result) {
        switch (requestCode) {
            case 3007:
                BaseResponse mBaseResponse = (BaseResponse) result;
                // Flag 1 means success and 0 failure; any other flag shows nothing.
                if (mBaseResponse.getFlag() == 1) {
                    Toast.makeText(mContext, "获取验证码成功", Toast.LENGTH_SHORT).show();
                } else if (mBaseResponse.getFlag() == 0) {
                    Toast.makeText(mContext, "获取验证码失败", Toast.LENGTH_SHORT).show();
                }
                break;

            case 3008:
                LoginResponse mLoginAndWxResponse = (LoginResponse) result;
                if (mLoginAndWxResponse.getFlag() == 1) {

                    // userid is read by the bill list screen, and is_login by StartActivity, which
                    // then routes to HomeActivity on the next launch.
                    TheSharePrefencesManager.put("userid", mLoginAndWxResponse.getResult().getId());
                    TheSharePrefencesManager.put("username", mLoginAndWxResponse.getResult().getNickName());
                    TheSharePrefencesManager.put("mobile", mLoginAndWxResponse.getResult().getTel());
                    TheSharePrefencesManager.put("balance", mLoginAndWxResponse.getResult().getBalance() + "");
                    TheSharePrefencesManager.put("token", mLoginAndWxResponse.getToken() + "");
                    TheSharePrefencesManager.put("power_charge", mLoginAndWxResponse.getResult().getAllPowerCharged());
                    TheSharePrefencesManager.put("first_recharge", mLoginAndWxResponse.getResult().getFirstRecharge()+"");
                    TheSharePrefencesManager.put("reduceCarbon", mLoginAndWxResponse.getResult().getReduceCarbon()+"");
                    TheSharePrefencesManager.put("is_login",true);
                    Log.e("TheSharePrefences","111111111111");
                    // A non-zero isNew opens car model selection and leaves this screen open; zero
                    // goes to HomeActivity and finishes this screen.
                    if (mLoginAndWxResponse.getResult().getIsNew() != 0) {
                        Log.e("TheSharePrefences","222222");
                        Intent intent = new Intent(this, SelectCarModelActivity.class);
                        startActivity(intent);
                    } else {
                        Log.e("TheSharePrefences","333333");
                        Intent intent = new Intent(this, HomeActivity.class);
                        startActivity(intent);
                        finish();
                    }

                } else if (mLoginAndWxResponse.getFlag() == 0) {
                    // On failure the server message is shown and the user stays on the form to
                    // retry.
                    Toast.makeText(this, mLoginAndWxResponse.getMsg(), Toast.LENGTH_LONG).show();
                }
                break;
        }
    }

}
