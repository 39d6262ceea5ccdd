/*
 * Phone-and-password sign-in screen. On start it refills the phone and password fields if they
 * were remembered. A login tap validates both fields and issues request 3001, which doInBackground
 * answers with a LoginResponse for onSuccess to handle. On a flag of 1, onSuccess saves the
 * account fields and login state to TheSharePrefencesManager and opens HomeActivity; on a flag of
 * 0 it shows the server message. The remember-password checkbox state lives in selectFlag and is
 * saved only after a successful login.
 */
package com.pelmerix.primeunioncharge.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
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
import com.pelmerix.primeunioncharge.model.login.LoginResponse;

public class LoginActivity extends BaseActivity implements View.OnClickListener {
    private TextView login_tv, go2reg_tv, tv_forget_password;
    private EditText login_mobile_edt, login_pass_edt;
    private ImageView iv_select;
    private LinearLayout ll_select;
    /**
     * State of the remember-password checkbox. It is toggled by ll_select and written to
     * "is_select_password" after a successful login; initView sets it true when that saved value
     * was true.
     */
    private Boolean selectFlag = false;
    private Boolean isSelect = false;
    /**
     * Eleven digits: a 1, then 3 to 9, then nine more digits. So "13000000000" matches, while
     * "12000000000" or a ten-digit string does not.
     */
    private final String PHONE = "^1[3-9]\\d{9}$";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_password);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setHeadVisibility(false);
        initView();
        initData();
    }

    /**
     * 初始化控件布局
     */
    private void initView() {
        login_tv = (TextView) findViewById(R.id.login_tv);
        go2reg_tv = (TextView) findViewById(R.id.goto_register_tv);
        tv_forget_password = (TextView)findViewById(R.id.forget_password);
        login_mobile_edt = (EditText) findViewById(R.id.login_mobile_edt);
        login_pass_edt = (EditText) findViewById(R.id.login_pass_edt);
        ll_select = (LinearLayout) findViewById(R.id.ll_select);
        iv_select = (ImageView) findViewById(R.id.iv_select);
        // The saved password and phone are filled in only when the checkbox was on at the last
        // successful login; otherwise both fields start empty and the box keeps its default image.
        isSelect = TheSharePrefencesManager.get("is_select_password", false);
        if (isSelect) {
            String passWord = TheSharePrefencesManager.get("password", "");
            login_pass_edt.setText(passWord);
            String userName = TheSharePrefencesManager.get("phone_number", "");
            login_mobile_edt.setText(userName);
            iv_select.setImageResource(R.mipmap.check_box_checked);
            selectFlag = true;
        }
    }

    /**
     * 初始化控件数据
     */

    private LoginRegisterLogic loginRegisterLogic;

    private void initData() {
        loginRegisterLogic = new LoginRegisterLogic();
        go2reg_tv.setOnClickListener(this);
        login_tv.setOnClickListener(this);
        tv_forget_password.setOnClickListener(this);
        ll_select.setOnClickListener(this);
    }

    @Override
    public Object doInBackground(int requestCode) throws Exception {
        LoginResponse loginResponse = null;
        switch (requestCode) {
            case 3001://手机登录
                // The JPush registration ID is sent with the login as the device identifier,
                // together with the current text of both fields.
                String szImei = JPushInterface.getRegistrationID(this);
                Log.e("LoginActivity", szImei);
                loginResponse = loginRegisterLogic.login(login_mobile_edt.getText()
                        .toString(), login_pass_edt.getText().toString(), szImei,null);
                Log.e("LoginActivit", loginResponse.toString());
                break;
        }
        return loginResponse;
    }

    @Override
    public void onSuccess(int requestCode, Object result) {
        switch (requestCode) {
            case 3001://手机登录成功
                LoginResponse loginResponse = (LoginResponse) result;
                // Flag 1 means success and flag 0 carries an error message in getMsg; any other
                // flag leaves the screen unchanged with no feedback.
                if (loginResponse.getFlag() == 1) {
                    TheSharePrefencesManager.put("userid",loginResponse.getResult().getId());
                    TheSharePrefencesManager.put("username",loginResponse.getResult().getNickName());
                    TheSharePrefencesManager.put("mobile", loginResponse.getResult().getTel());
                    // Numeric values are concatenated with an empty string so they are stored as
                    // strings.
                    TheSharePrefencesManager.put("balance", loginResponse.getResult().getBalance() + "");
                    TheSharePrefencesManager.put("token", loginResponse.getToken() + "");
                    TheSharePrefencesManager.put("power_charge", loginResponse.getResult().getAllPowerCharged());
                    TheSharePrefencesManager.put("first_recharge", loginResponse.getResult().getFirstRecharge() + "");
                    TheSharePrefencesManager.put("reduceCarbon", loginResponse.getResult().getReduceCarbon() + "");
                    TheSharePrefencesManager.put("is_login",true);
                    TheSharePrefencesManager.put("is_select_password",selectFlag);
                    // The password is kept only when the checkbox is on; with it off, an empty
                    // string overwrites any earlier saved password. The phone number is always
                    // kept.
                    TheSharePrefencesManager.put("password",selectFlag ? login_pass_edt.getText().toString() : "");
                    TheSharePrefencesManager.put("phone_number",login_mobile_edt.getText().toString());
                    Intent intent = new Intent(this, HomeActivity.class);
                    startActivity(intent);
                    // finish removes the login screen from the back stack, so going back from
                    // HomeActivity does not return here.
                    finish();
                } else if (loginResponse.getFlag() == 0) {
                    Toast.makeText(this, loginResponse.getMsg(), Toast.LENGTH_LONG).show();
                }
                break;
        }
    }

    public boolean isPhoneNumber(String phoneNumber) {
        return phoneNumber.matches(PHONE);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_select:
                // Flips the checkbox image and selectFlag together so the two stay in step.
                if (!selectFlag) {
                    iv_select.setImageResource(R.mipmap.check_box_checked);
                    selectFlag = true;
                } else {
                    iv_select.setImageResource(R.mipmap.check_box_default);
                    selectFlag = false;
                }
                break;
            case R.id.login_tv:
                //登陆
                if (login_mobile_edt.getText().toString().equals("")) {
                    Toast.makeText(this, "请输入您的手机号码", Toast.LENGTH_SHORT).show();
                } else if (login_pass_edt.getText().toString().equals("")) {
                    Toast.makeText(this, "密码不能为空", Toast.LENGTH_SHORT).show();
                } else if (login_pass_edt.getText().toString().length()<6){
                    Toast.makeText(this, "密码不能小于6位",Toast.LENGTH_SHORT).show();

                } else if (!isPhoneNumber(login_mobile_edt.getText().toString().trim())) {
                    Toast.makeText(this, "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
                } else {
                    request(3001);
                }
                break;
            case R.id.goto_register_tv:
                //跳转注册
                Intent intent = new Intent(mContext, RegisterActivity.class);
                startActivity(intent);
                break;
            case R.id.forget_password:
                //跳转重置密码

                Intent intent2 = new Intent(mContext,ResetPasswordActivity.class);
                startActivity(intent2);

                break;
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }
}
