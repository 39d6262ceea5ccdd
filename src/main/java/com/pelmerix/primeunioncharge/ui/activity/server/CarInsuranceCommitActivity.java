/*
 * Collects a car insurance callback request: the phone field starts with the stored "mobile"
 * value, and a tap on the commit button checks the form. Request code 9008 ties that tap to the
 * matching cases in doInBackground and onSuccess. The trimmed inputs are kept in fields so the
 * background step can send them along with the stored user id. Any reply message is shown, and a
 * reply with flag 1 also closes the screen.
 */
package com.pelmerix.primeunioncharge.ui.activity.server;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.pelmerix.primeunioncharge.R;
import com.pelmerix.primeunioncharge.base.BaseActivity;
import com.pelmerix.primeunioncharge.base.store.TheSharePrefencesManager;
import com.pelmerix.primeunioncharge.logic.CarInfoVLogic;
import com.pelmerix.primeunioncharge.model.base.BaseResponse;

/**
 * 汽车保险：填写姓名、身份证号、手机号和方便联系的时间，提交后由保险顾问回电
 */
public class CarInsuranceCommitActivity extends BaseActivity implements View.OnClickListener {

    private EditText et_real_name, et_id_card, et_tel, et_call_time;
    private Button btn_commit;
    private CarInfoVLogic mCarInfoVLogic;
    /**
     * Set in onClick just before request(9008), so doInBackground reads the values from the tap
     * that started it.
     */
    private String realName, idCardNo, tel, callTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_insurance_commit);
        tv_title.setText("汽车保险");
        et_real_name = (EditText) findViewById(R.id.et_real_name);
        et_id_card = (EditText) findViewById(R.id.et_id_card);
        et_tel = (EditText) findViewById(R.id.et_tel);
        et_call_time = (EditText) findViewById(R.id.et_call_time);
        btn_commit = (Button) findViewById(R.id.btn_commit);
        btn_commit.setOnClickListener(this);
        // Empty when no mobile number is stored, and then the user must type one.
        et_tel.setText(TheSharePrefencesManager.get("mobile", ""));
        mCarInfoVLogic = new CarInfoVLogic();
    }

    @Override
    public void onClick(View v) {
        realName = et_real_name.getText().toString().trim();
        idCardNo = et_id_card.getText().toString().trim();
        tel = et_tel.getText().toString().trim();
        callTime = et_call_time.getText().toString().trim();
        // Name, ID number and phone are required and are checked in that order, so only the first
        // missing one is reported. The call time may stay empty.
        if (TextUtils.isEmpty(realName)) {
            Toast.makeText(this, "请输入姓名", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(idCardNo)) {
            Toast.makeText(this, "请输入身份证号", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(tel)) {
            Toast.makeText(this, "请输入手机号", Toast.LENGTH_SHORT).show();
        } else {
            request(9008);
        }
    }

    @Override
    public Object doInBackground(int requestCode) throws Exception {
        switch (requestCode) {
            case 9008:
                // Falls back to 0 when no user id is saved, and is sent as a decimal string, so 0
                // becomes "0".
                int UserId = TheSharePrefencesManager.get("userid", 0);
                return mCarInfoVLogic.requestCarBaoxianCarInfo("" + UserId, realName, idCardNo, tel, callTime, null);
        }
        return null;
    }

    @Override
    public void onSuccess(int requestCode, Object result) {
        switch (requestCode) {
            case 9008:
                BaseResponse mBaseResponse = (BaseResponse) result;
                // A null result is reported as a network failure, and the form stays open.
                if (mBaseResponse == null) {
                    Toast.makeText(this, "提交失败，请检查网络", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(this, mBaseResponse.getMsg(), Toast.LENGTH_SHORT).show();
                    // Only flag 1 closes the screen. Otherwise the message is shown and the user
                    // can edit the form and resubmit.
                    if (mBaseResponse.getFlag() == 1) {
                        finish();
                    }
                }
                break;
        }
    }
}
