/*
 * Runs phone-number registration with an SMS code and an optional invitation code. A tap on the
 * code button checks the number with getUser (2002) and, if it is free, asks for an SMS code
 * (2003); a successful send starts a 60-second countdown through mHandler. A tap on register
 * validates the form locally, then either checks the invitation code (2004) before registering or
 * registers directly (2001). Request codes tie each request call to its branch in doInBackground
 * and onSuccess, and recLen and smsTimer are shared by the countdown and onDestroy.
 */
package com.pelmerix.primeunioncharge.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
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
import com.pelmerix.primeunioncharge.view.IdentifyingCodeView;
import com.pelmerix.primeunioncharge.view.dialogcom.CommomDialog;

import java.util.Timer;
import java.util.TimerTask;

public class RegisterActivity extends BaseActivity implements View.OnClickListener {

    private TextView get_sms_tv;
    private TextView timer;
    private TextView register_tv, tv_goto_login;
    private TextView tv_title;
    private EditText sms_code_tv, reg_mobile_et;
    private EditText editText_config;
    private EditText editText;
    private LoginRegisterLogic loginRegisterLogic;
    /**
     * Accepts 11 characters starting with 1, a second digit from 3 to 9, then 9
     * digits. For example, "13800000000" matches and "12800000000" does not.
     */
    private static final String PHONE = "^1[3-9]\\d{9}$";

    /**
     * Seconds left on the SMS countdown; each tick lowers it by one, and it is set back to 60 once
     * it drops below 1, so the next countdown starts full.
     */
    private int recLen = 60;

    /**
     * Holds the most recently started countdown timer so onDestroy can cancel it.
     */
    private Timer smsTimer;

    /**
     * Optional invitation code entry; whether its content is empty decides whether registration
     * goes through the 2004 check and which register overload is called.
     */
    private IdentifyingCodeView icv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_w);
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
        tv_title.setText("注册");

        icv = (IdentifyingCodeView) findViewById(R.id.icv);

        icv.getWidth();

        // The listener only logs the current content and starts no request.
        icv.setInputCompleteListener(new IdentifyingCodeView.InputCompleteListener() {
            @Override
            public void inputComplete() {
                Log.i("icv_input", icv.getTextContent());
            }

            @Override
            public void deleteContent() {
                Log.i("icv_delete", icv.getTextContent());
            }
        });
    }

    private void initData() {
        loginRegisterLogic = new LoginRegisterLogic();
        get_sms_tv.setOnClickListener(this);
        register_tv.setOnClickListener(this);
        tv_goto_login.setOnClickListener(this);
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
        // Cancelling before super.onDestroy stops further ticks from scheduling view updates; the
        // field is null when no code was ever sent.
        if (smsTimer != null) {
            smsTimer.cancel();
            smsTimer = null;
        }
        super.onDestroy();
    }

    @Override
    public Object doInBackground(int requestCode) throws Exception {
        BaseResponse mBaseResponse = null;
        switch (requestCode) {
            case 2001:
                try {
                    // With an invitation code, the four-argument register passes it along; with
                    // none, the three-argument form is used.
                    if(icv.getTextContent().toString().length()>0){
                        mBaseResponse = loginRegisterLogic.register(reg_mobile_et.getText().toString(), editText.getText().toString(), sms_code_tv.getText().toString(), icv.getTextContent().toString());
                    }else {
                        mBaseResponse = loginRegisterLogic.register(reg_mobile_et.getText().toString(), editText.getText().toString(), sms_code_tv.getText().toString());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // registration failed: run the invitation code check instead
                    try {
                        // If this call also throws, mBaseResponse stays null and is returned as it
                        // is.
                        mBaseResponse = loginRegisterLogic.isOutTime(icv.getTextContent().toString());
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                }
                break;

            case 2002:
                // getUser checks whether the number is already registered; onSuccess reads type 0
                // as free and 1 as taken.
                mBaseResponse = loginRegisterLogic.getUser(reg_mobile_et.getText().toString(), null);
                break;

            case 2003:
                // Reached only from the 2002 success branch with type 0, never directly from a
                // click.
                mBaseResponse = loginRegisterLogic.getCode(reg_mobile_et.getText().toString(), null);
                break;

            case 2004:
                try {
                    // Exceptions are only printed, which leaves the response null.
                    mBaseResponse = loginRegisterLogic.isOutTime(icv.getTextContent().toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

        }
        return mBaseResponse;
    }

    @Override
    public void onSuccess(int requestCode, Object result) {
        switch (requestCode) {
            case 2001:
                if (!(result instanceof RegisterResponse)) {
                    // the invitation check answered in place of the failed registration
                    Toast.makeText(mContext, ((BaseResponse) result).getMsg(), Toast.LENGTH_SHORT).show();
                    break;
                }
                RegisterResponse registerResponse = (RegisterResponse) result;
                // Flag 1 means the server handled the request and the type picks the outcome: 2
                // timed out, 3 wrong code, 4 registered; any other flag shows the server message.
                if (registerResponse.getFlag() == 1) {

                    switch (registerResponse.getType()) {

                        case 2:
                            Toast.makeText(mContext, "对不起，您的申请以超时", Toast.LENGTH_SHORT).show();
                            break;
                        case 3:
                            Toast.makeText(mContext, "您的验证码有误，请重新输入", Toast.LENGTH_SHORT).show();
                            break;
                        case 4:
                            Toast.makeText(mContext, "注册成功！", Toast.LENGTH_SHORT).show();

                            Intent intent = new Intent(this, LoginActivity.class);
                            startActivity(intent);
                            // finish removes the register screen, so going back from login does
                            // not return to it.
                            finish();
                            break;
                        default:
                            // any other type: submit the registration again
                            request(2001);
                            break;
                    }

                } else {

                    Toast.makeText(mContext, registerResponse.getMsg(), Toast.LENGTH_SHORT).show();
                }
                break;

            case 2002:
                GetUserResponse getUserResponse = (GetUserResponse) result;
                if (getUserResponse.getFlag() == 1) {

                    // Type 0 chains straight into the SMS request; types other than 0 and 1 are
                    // ignored.
                    switch (getUserResponse.getType()) {
                        case 0:
                            request(2003);
                            break;
                        case 1:
                            Toast.makeText(mContext, "该手机已被注册", Toast.LENGTH_SHORT).show();

                            break;
                    }
                } else {
                    // Flags other than 0 and 1 give no feedback.
                    if (getUserResponse.getFlag() == 0) {
                        Toast.makeText(mContext, "获取验证码失败", Toast.LENGTH_SHORT).show();
                    }
                }
                break;

            case 2003:
                SmsCodeResponse smsCodeResponse = (SmsCodeResponse) result;
                if (smsCodeResponse.getFlag() == 1) {
                    Toast.makeText(mContext, "验证码已发送", Toast.LENGTH_SHORT).show();
                    // Message 1 starts the countdown on the handler's thread.
                    mHandler.sendEmptyMessage(1);

                } else {
                    Toast.makeText(mContext, "获取验证码失败", Toast.LENGTH_SHORT).show();
                }
                break;

            case 2004:
                BaseResponse mBaseResponse = (BaseResponse) result;
                // A valid invitation code goes straight to registration; an invalid or expired one
                // raises the dialog through message 2, where confirming still submits the
                // registration.
                if (mBaseResponse.getFlag() == 1) {
                    request(2001);
                } else {
                    mHandler.sendEmptyMessage(2);
                }
                break;

        }
    }


    @Override
    public void onClick(View v) {
        int i = v.getId();
        switch (i) {
            case R.id.get_sms_code_tv:
                // Only emptiness is checked here, so the number's format is not checked before the
                // SMS request.
                if (reg_mobile_et.getText().toString().equals("")) {
                    Toast.makeText(RegisterActivity.this, "请输入您的手机号", Toast.LENGTH_SHORT).show();

                } else {
                    request(2002);
                }
                break;

            case R.id.register_tv:

                // Checks run in order and stop at the first failure: empty phone, empty password,
                // mismatched confirmation, phone format, length under 6, length over 10, empty SMS
                // code. For example, phone 13800000000 with password abc12 typed twice passes the
                // first four and stops at the too-short check.
                if (reg_mobile_et.getText().toString().equals("")) {
                    Toast.makeText(RegisterActivity.this, "请输入您的手机号", Toast.LENGTH_SHORT).show();

                } else if (editText.getText().toString().equals("")) {
                    Toast.makeText(RegisterActivity.this, "请输入您的密码", Toast.LENGTH_SHORT).show();
                } else if (!editText.getText().toString().equals(editText_config.getText().toString())) {

                    Toast.makeText(RegisterActivity.this, "请保持密码一致", Toast.LENGTH_SHORT).show();
                } else if (!isPhoneNumber(reg_mobile_et.getText().toString().trim())) {
                    Toast.makeText(RegisterActivity.this, "请输入正确的手机号码", Toast.LENGTH_SHORT).show();

                } else if (editText.getText().toString().length() < 6) {

                    Toast.makeText(RegisterActivity.this, "密码过短，请输入6~10位", Toast.LENGTH_SHORT).show();
                } else if (editText.getText().toString().length() > 10) {
                    Toast.makeText(RegisterActivity.this, "密码过长，请输入6~10位", Toast.LENGTH_SHORT).show();

                } else if (sms_code_tv.getText().toString().equals("")) {
                    Toast.makeText(RegisterActivity.this, "请输入验证码", Toast.LENGTH_SHORT).show();

                } else {

                    // A non-empty invitation code is verified first through 2004, whose success
                    // branch then calls 2001.
                    if(icv.getTextContent().toString().length()>0){
                        request(2004);
                    }else {
                        request(2001);
                    }
                }

                break;
            case R.id.tv_goto_login:
                finish();
                break;
        }

    }

    /**
     * Callers trim the input first, because surrounding spaces fail the anchored pattern; a null
     * argument throws NullPointerException.
     */
    public static boolean isPhoneNumber(String phoneNumber) {
        return phoneNumber.matches(PHONE);
    }

    /**
     * Created without a Looper, so it uses the looper of the thread that builds the activity, and
     * messages 1 and 2 are handled there.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:

                    // Disabling clicks keeps a second countdown from starting while one is
                    // running.
                    get_sms_tv.setClickable(false);
                    Timer timer = new Timer();
                    smsTimer = timer;
                    TimerTask task = new TimerTask() {
                        @Override
                        public void run() {
                            // The TimerTask runs on the timer's own thread, so the changes to
                            // recLen and the view are posted to the UI thread.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Starting at 60, the first tick one second later shows 59s;
                                    // the sixtieth tick brings recLen to 0, shows 0s, then cancels
                                    // the timer, restores the 获取 label and clickability and resets
                                    // the counter to 60.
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
                    // The first tick comes after 1000 ms, then one every 1000 ms.
                    timer.schedule(task, 1000, 1000);
                    break;
                case 2:

                    new CommomDialog(RegisterActivity.this, R.style.dialog, "邀请码过期或无效", new CommomDialog.OnCloseListener() {
                        public void onClick(Dialog dialog, boolean confirm) {
                            // Cancel only closes the dialog and leaves the form as it is for
                            // correction.
                            if (confirm) {
                                request(2001);
                            }
                            dialog.dismiss();
                        }
                    }).setTitle("提示").show();
                    break;
            }
        }
    };
}
