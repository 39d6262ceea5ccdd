/*
 * Resets a password using a phone number, an SMS code and a new password entered twice. The code
 * button checks the number, starts a 60-second countdown on itself and requests 2002. When
 * onSuccess for 2002 reports that the user exists (type 1), it chains to 2003, which sends the
 * code. The submit button checks every field in order before requesting 2001. A flag of 1 then
 * opens LoginActivity and closes this screen. smsTimer is kept so onDestroy can stop a running
 * countdown.
 */
package com.pelmerix.primeunioncharge.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.pelmerix.primeunioncharge.R;
import com.pelmerix.primeunioncharge.base.BaseActivity;
import com.pelmerix.primeunioncharge.logic.LoginRegisterLogic;
import com.pelmerix.primeunioncharge.model.base.BaseResponse;
import com.pelmerix.primeunioncharge.model.login.GetUserResponse;
import com.pelmerix.primeunioncharge.model.login.RegisterResponse;
import com.pelmerix.primeunioncharge.model.login.SmsCodeResponse;

import java.util.Timer;
import java.util.TimerTask;

public class ResetPasswordActivity extends BaseActivity implements View.OnClickListener {
    private EditText reg_mobile_et;
    private EditText sms_code_tv;
    private EditText editText_config;
    private EditText editText;
    private TextView get_sms_tv;
    private TextView register_tv;
    private TextView tv_goto_login;
    /**
     * Seconds left on the SMS countdown. It is set back to 60 when it reaches 0.
     */
    private int recLen = 60;
    private TextView timer;
    /**
     * Whole-string match for 11 digits: a 1, then 3 to 9, then nine more digits. For example,
     * 13912345678 matches, but 12912345678 and 1391234567 do not.
     */
    private static final String PHONE = "^1[3-9]\\d{9}$";
    private Timer smsTimer;
    private LoginRegisterLogic loginRegisterLogic;

    private TextView tv_title;
    /**
     * getStringExtra returns null when the extra is absent, which replaces this default. initView
     * treats null, empty and "0" alike.
     */
    private String tel = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_password);
        tel = getIntent().getStringExtra("resettelphone");
        initView();
        initData();
    }

    private void initView() {
        get_sms_tv = (TextView) findViewById(R.id.get_sms_code_tv);
        register_tv = (TextView) findViewById(R.id.register_tv);
        tv_goto_login = (TextView) findViewById(R.id.tv_goto_login);
        tv_title = (TextView) super.findViewById(R.id.tv_title);
        sms_code_tv = (EditText) findViewById(R.id.sms_code_tv);
        reg_mobile_et = (EditText) findViewById(R.id.reg_mobile_et);
        editText_config = (EditText) findViewById(R.id.editText_config);
        editText = (EditText) findViewById(R.id.editText);
        tv_title.setText("重置密码");
        tv_goto_login.setVisibility(View.GONE);
        register_tv.setText("重置密码");

        // A number passed in by the caller is filled in and locked, so the code and the reset
        // always use that number.
        if (!TextUtils.isEmpty(tel) && !tel.equals("0")) {
            reg_mobile_et.setText(tel);
            reg_mobile_et.setEnabled(false);
        }
    }

    private void initData() {
        loginRegisterLogic = new LoginRegisterLogic();
        get_sms_tv.setOnClickListener(this);
        register_tv.setOnClickListener(this);
    }

    @Override
    public Object doInBackground(int requestCode) throws Exception {

        BaseResponse response = null;

        switch (requestCode) {
            // 2001 submits the reset, 2002 checks that the user exists, and 2003 asks for the
            // code. An unknown code returns null. Only 2001 catches its exception, printing it and
            // returning null.
            case 2001:
                try {
                    response = loginRegisterLogic.resetPassword(reg_mobile_et.getText().toString(), editText.getText().toString(), sms_code_tv.getText().toString(), null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 2002:
                response = loginRegisterLogic.getUser(reg_mobile_et.getText().toString(), null);
                break;
            case 2003:
                response = loginRegisterLogic.getCodeResetPassword(reg_mobile_et.getText().toString(), null);
                break;
        }
        return response;
    }

    @Override
    public void onSuccess(int requestCode, Object result) {
        switch (requestCode) {
            case 2001:
                RegisterResponse registerResponse = (RegisterResponse) result;
                // A flag of 1 means the reset succeeded. Any other flag shows the server's message
                // and stays on this screen.
                if (registerResponse.getFlag() == 1) {
                    Toast.makeText(mContext, "重置密码成功！", Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent(this, LoginActivity.class);
                    startActivity(intent);
                    this.finish();
                } else {
                    Toast.makeText(mContext, registerResponse.getMsg(), Toast.LENGTH_SHORT).show();
                }
                break;
            case 2002:
                GetUserResponse getUserResponse = (GetUserResponse) result;
                if (getUserResponse.getFlag() == 1) {
                    // Type 0 means the number is not registered and 1 means it is. Other types,
                    // and flags other than 0 or 1, show nothing.
                    switch (getUserResponse.getType()) {
                        case 0: // 该用户未注册
                            Toast.makeText(mContext, "该手机未注册，请先注册账号", Toast.LENGTH_SHORT).show();
                            break;
                        case 1: //该用户存在
                            request(2003);
                            break;
                    }
                } else if (getUserResponse.getFlag() == 0) {
                    Toast.makeText(mContext, "获取验证码失败", Toast.LENGTH_SHORT).show();
                }
                break;

            case 2003:
                SmsCodeResponse smsCodeResponse = (SmsCodeResponse) result;
                if (smsCodeResponse.getFlag() == 1) {
                    Toast.makeText(mContext, "验证码已发送", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(mContext, "获取验证码失败", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.get_sms_code_tv:

                if (reg_mobile_et.getText().toString().equals("")) {
                    Toast.makeText(this, "请输入您的手机号码", Toast.LENGTH_SHORT).show();
                } else {
                    if (!isPhoneNumber(reg_mobile_et.getText().toString().trim())) {
                        Toast.makeText(this, "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
                    } else {
                        // The button is disabled while the countdown runs. The countdown
                        // re-enables it when it ends.
                        get_sms_tv.setClickable(false);
                        final Timer timer = new Timer();
                        smsTimer = timer;
                        TimerTask task = new TimerTask() {
                            @Override
                            public void run() {
                                // TimerTask runs on the Timer's own thread, so each tick posts to
                                // the UI thread before touching the button.
                                ResetPasswordActivity.this.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Example: the first tick, 1 s after the click, shows
                                        // "59s". On the 60th tick recLen reaches 0, the timer
                                        // stops, the label returns to "获取" and recLen is reset.
                                        recLen--;
                                        get_sms_tv.setText(recLen + "s");
                                        if (recLen < 1) {
                                            timer.cancel();
                                            get_sms_tv.setText("获取");
                                            get_sms_tv.setClickable(true);
                                            recLen = 60;
                                        }
                                    }
                                });
                            }
                        };
                        // The countdown starts whether or not the 2002 and 2003 checks later
                        // succeed.
                        timer.schedule(task, 1000, 1000);

                        request(2002);
                    }
                }

                break;

            case R.id.register_tv:
                // Checks run in this order and stop at the first failure: phone empty, password
                // empty, passwords differ, phone format, password shorter than 6, then code empty.
                if (reg_mobile_et.getText().toString().equals("")) {
                    Toast.makeText(this, "请输入您的手机号", Toast.LENGTH_SHORT).show();
                } else if (editText.getText().toString().equals("")) {
                    Toast.makeText(this, "请输入您的密码", Toast.LENGTH_SHORT).show();
                } else if (!editText.getText().toString().equals(editText_config.getText().toString())) {
                    Toast.makeText(this, "请保持密码一致", Toast.LENGTH_SHORT).show();
                } else {
                    if (!isPhoneNumber(reg_mobile_et.getText().toString().trim())) {
                        Toast.makeText(this, "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
                    } else if (editText.getText().toString().length() < 6) {
                        Toast.makeText(this, "密码不能小于6位", Toast.LENGTH_SHORT).show();
                    } else {
                        if (sms_code_tv.getText().toString().equals("")) {
                            Toast.makeText(this, "请输入验证码", Toast.LENGTH_SHORT).show();
                        } else {
                            request(2001);
                        }
                    }
                }
        }
    }


    @Override
    protected void onDestroy() {
        // Stops a countdown that may still be running, so its ticks do not touch the views after
        // the screen is gone.
        if (smsTimer != null) {
            smsTimer.cancel();
        }
        super.onDestroy();
    }

    /**
     * matches() requires the whole string to fit the pattern, so callers trim first. A null
     * argument throws.
     */
    public static boolean isPhoneNumber(String phoneNumber) {
        return phoneNumber.matches(PHONE);
    }
}
