/*
 * Lets the logged-in user change their phone number in two dialogs. The user enters a new number,
 * request 3004 asks for a verification code, and a code dialog with a 60-second countdown then
 * sends the 4-digit code as request 3005. The fields inputTelphone and inputcode are filled by the
 * dialogs before each request and read in doInBackground. The request codes tie each request(...)
 * call to its case in doInBackground, which makes the LoginRegisterLogic call, and to its case in
 * onSuccess, which reacts to the BaseResponse flag.
 */
package com.pelmerix.primeunioncharge.ui.activity.replacephone;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.pelmerix.primeunioncharge.R;
import com.pelmerix.primeunioncharge.base.BaseActivity;
import com.pelmerix.primeunioncharge.base.store.TheSharePrefencesManager;
import com.pelmerix.primeunioncharge.logic.LoginRegisterLogic;
import com.pelmerix.primeunioncharge.model.base.BaseResponse;
import com.pelmerix.primeunioncharge.view.IdentifyingCodeView;

import java.util.Timer;
import java.util.TimerTask;

public class ReplacePhoneActivity extends BaseActivity {
    private Button btn_replace_phone;
    private TextView tv_replace_phone,tv_hint;
    private String telphone;
    private int recLen = 60; //重发验证码倒计时秒数
    private LoginRegisterLogic loginRegisterLogic;
    /**
     * Read from preferences under "userid" with 1 as the default, and sent as a string in request
     * 3005.
     */
    private int UserId;
    private String inputTelphone;
    private String inputcode;
    /**
     * Holds the most recent countdown Timer so that onDestroy can cancel it. It stays null if no
     * code dialog was ever shown.
     */
    private Timer countdownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.avtivity_replace_phone);
        // Read before initUI, so the id is ready before any dialog can submit.
        UserId = TheSharePrefencesManager.get("userid",1);
        initUI();
    }

    private void initUI() {
        loginRegisterLogic = new LoginRegisterLogic();
        btn_replace_phone = (Button) findViewById(R.id.btn_replace_phone);
        tv_replace_phone = (TextView) findViewById(R.id.tv_replace_phone);
        tv_hint = (TextView) findViewById(R.id.tv_hint);
        telphone = TheSharePrefencesManager.get("mobile","");
        tv_replace_phone.setText("当前手机号为：" + telphone);
        tv_title.setText("手机号");
        // Html.fromHtml turns the font tag into a span, so the hotline number appears in red.
        String s1="只支持修改到未注册的新手机号；如新手机号已注册，请拨打客服<font color='#FF0000'>400-0000-000</font>解决";
        tv_hint.setText(Html.fromHtml(s1));
        btn_replace_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPhoneDialog();
            }
        });
    }

    /**
     * 收到验证码弹出来的自定义alerdialog
     */
    private void showCustomizeDialog() {
        // Opened only after request 3004 succeeds. The back key does not close it; only the close
        // icon, the left icon or a complete code does.
        AlertDialog.Builder customizeDialog =
                new AlertDialog.Builder(mContext);
        final View dialogView = LayoutInflater.from(mContext)
                .inflate(R.layout.dialog_input_code,null);
        ImageView iv_close = (ImageView) dialogView.findViewById(R.id.iv_close);
        ImageView iv_left = (ImageView) dialogView.findViewById(R.id.iv_left);
        TextView tv_code = (TextView) dialogView.findViewById(R.id.tv_code);
        final TextView tv_time = (TextView) dialogView.findViewById(R.id.tv_time);
        final IdentifyingCodeView icview = (IdentifyingCodeView) dialogView.findViewById(R.id.icv);
        icview.getWidth();

        // Shows the number the code was sent to, which was captured when the phone dialog was
        // submitted.
        tv_code.setText("已发送验证码:" + inputTelphone);
        customizeDialog.setView(dialogView);
        customizeDialog.setCancelable(false);
        final AlertDialog aler = customizeDialog.show();
        // Returns to the phone dialog so the user can enter a different number.
        iv_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                aler.dismiss();
                showPhoneDialog();
            }
        });

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                aler.dismiss();
            }
        });
        icview.setInputCompleteListener(new IdentifyingCodeView.InputCompleteListener() {




            @Override
                    public void inputComplete() {
                        Log.i("icv_input", icview.getTextContent());
                // Submits only when exactly 4 characters are entered. Dismissing first also stops
                // the countdown through the dismiss listener, and then the code is stored for
                // doInBackground.
                if (icview.getTextContent().toString().length() == 4) {
                    aler.dismiss();

                    inputcode = icview.getTextContent().toString();
                    request(3005);
                }
                    }

                    @Override
                    public void deleteContent() {
                        Log.i("icv_delete", icview.getTextContent());
                    }
                });

        /**
         * 60S倒计时
         */
        final Timer timer = new Timer();
        countdownTimer = timer;
        // TimerTask runs on the Timer's background thread, so the decrement and the label update
        // are posted to the UI thread. The timer cancels itself once recLen reaches 0.
        final TimerTask task = new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        recLen--;
                        tv_time.setText(recLen + "秒后可重发");
                        if (recLen < 1) {
                            timer.cancel();
                        }
                    }
                });
            }
        };

        // Whichever way the dialog is dismissed, its countdown stops, so no orphaned timer keeps
        // writing to a closed view.
        aler.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                timer.cancel();
            }
        });
        // The first tick comes after 1 s and then one tick each second. Starting from 60, the
        // label reads "59秒后可重发" after one second, and the timer stops after 60 ticks.
        if (recLen > 1) {
            timer.schedule(task, 1000, 1000);
        }
    }

    @Override
    protected void onDestroy() {
        // Covers the case where the activity is destroyed while a countdown is still running.
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
        super.onDestroy();
    }

    /**
     * 修改手机号码自定义alerdialog
     */
    private void showPhoneDialog() {
        // Not cancelable: it closes only through the close icon or the commit button.
        AlertDialog.Builder customizeDialog =
                new AlertDialog.Builder(mContext);
        final View dialogView = LayoutInflater.from(mContext)
                .inflate(R.layout.dialog_input_phone,null);
        ImageView iv_close = (ImageView) dialogView.findViewById(R.id.iv_close);
        final EditText login_mobile_edt =
                (EditText) dialogView.findViewById(R.id.login_mobile_edt);

         Button btn_commit = (Button) dialogView.findViewById(R.id.btn_commit);

        customizeDialog.setCancelable(false);
        customizeDialog.setView(dialogView);
        final AlertDialog aler = customizeDialog.show();
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                aler.dismiss();
            }
        });

        btn_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The number is stored in a field before request 3004, because doInBackground
                // reads it from there. This method does no format check on it.
                aler.dismiss();
                inputTelphone = login_mobile_edt.getText().toString();
                request(3004);
            }
        });
    }

    @Override
    public Object doInBackground(int requestCode) throws Exception {
        // Stays null for any request code other than 3004 and 3005.
        BaseResponse mBaseResponse = null;
        switch (requestCode) {
            case 3004://获取验证码
                mBaseResponse =
                        loginRegisterLogic.getCodeLogin(inputTelphone,"2");
                break;

            case 3005://修改手机号
                // UserId is turned into a string by concatenating it with "".
                mBaseResponse =
                        loginRegisterLogic.inputEditPhone(UserId +
                                "",inputTelphone,inputcode);
                break;

        }
        return mBaseResponse;
    }

    @Override
    public void onSuccess(int requestCode, Object result) {
        // A flag of 1 means success and 0 shows the server's message; any other flag is ignored
        // silently.
        switch (requestCode) {
            case 3004://获取验证码
                BaseResponse mBaseResponse = (BaseResponse) result;
                if (mBaseResponse.getFlag() == 1) {
                    Toast.makeText(mContext,"获取验证码成功",Toast.LENGTH_SHORT).show();
                    // The code dialog opens only after the server reports that the code was sent.
                    showCustomizeDialog();
                } else if (mBaseResponse.getFlag() == 0) {
                    Toast.makeText(mContext,mBaseResponse.getMsg(),Toast.LENGTH_SHORT).show();
                }
                break;

            case 3005://修改手机号
                 BaseResponse mBaseResponse2 = (BaseResponse) result;
                if (mBaseResponse2.getFlag() == 1) {
                    Toast.makeText(mContext,"手机号修改成功",Toast.LENGTH_SHORT).show();
                    // The new number is saved under "mobile", the same key initUI reads for the
                    // "current number" line. finish() keeps back navigation from the success
                    // screen from returning here.
                    TheSharePrefencesManager.put("mobile",inputTelphone);
                    Intent intent = new Intent(ReplacePhoneActivity.this,
                            ReplacePhoneSuccessActivity.class);
                    startActivity(intent);
                    finish();
                } else if (mBaseResponse2.getFlag() == 0) {
                    Toast.makeText(mContext,mBaseResponse2.getMsg(),Toast.LENGTH_SHORT).show();
                }
                break;

        }

    }
}
