/*
 * Lets the user attach a car model to the plate from LoginCarInfoActivity, or skip it, and then
 * registers the car. Tapping the model row opens SelectCarInfoActivity for a result, and the
 * returned name and id are shown in tv_car_name and kept in ModelId. The commit button picks
 * request 9002 (with a model) or 9008 (without one) by whether the label still shows its
 * placeholder. doInBackground builds the matching call, and onSuccess goes to HomeActivity when
 * the response flag is 1.
 */
package com.pelmerix.primeunioncharge.ui.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.apkfuns.logutils.LogUtils;
import com.pelmerix.primeunioncharge.R;
import com.pelmerix.primeunioncharge.base.BaseActivity;
import com.pelmerix.primeunioncharge.base.store.TheSharePrefencesManager;
import com.pelmerix.primeunioncharge.logic.CarInfoVLogic;
import com.pelmerix.primeunioncharge.model.base.BaseResponse;
import com.pelmerix.primeunioncharge.ui.activity.HomeActivity;
import com.pelmerix.primeunioncharge.ui.activity.carinfo.SelectCarInfoActivity;

public class LoginselectCarModelActivity extends BaseActivity  {
    private String plateNumber, ModelId;
    private int CarId;
    private Button btn_commit,btn_step;
    private CarInfoVLogic mCarInfoVLogic;
    private TextView tv_car_name;
    private RelativeLayout rl_select_car;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_car);
        // Both values come from LoginCarInfoActivity; CarId falls back to 1 if absent.
        plateNumber  = getIntent().getStringExtra("plateNumber");
        CarId = getIntent().getIntExtra("CarId",1);
        initUI();
    }
    private void initUI() {
        btn_commit = (Button) findViewById(R.id.btn_commit);
        btn_step = (Button) findViewById(R.id.btn_step);
        rl_select_car = (RelativeLayout) findViewById(R.id.rl_select_car);
        tv_car_name = (TextView) findViewById(R.id.tv_car_name);

        btn_step.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        btn_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //有车型
                if(!tv_car_name.getText().toString().trim().equals("请选择您的车型")){
                    request(9002);
                }else {//无车型
                    request(9008);
                }
            }
        });

        rl_select_car.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LoginselectCarModelActivity.this,SelectCarInfoActivity.class);
                // Request code 1 is not checked in onActivityResult; any result that carries data
                // is treated as a model pick.
                startActivityForResult(intent, 1);
            }
        });

        mCarInfoVLogic = new CarInfoVLogic();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result without data leaves the label and ModelId as they were; with data, the label
        // becomes CarName and ModelCn joined by a hyphen.
        if (data != null) {
            String ModelCn = data.getExtras().getString("ModelCn");
            ModelId = data.getExtras().getString("ModelId");
            data.getExtras().getString("BrandId");
            String CarName = data.getExtras().getString("CarName");
            tv_car_name.setText(CarName +"-"+ModelCn );
        }
    }

    @Override
    public Object doInBackground(int requestCode) throws Exception {
        BaseResponse mBaseResponse = null;
        int UserId = 0;
        switch (requestCode) {
            case 9002://添加车牌 有车型
                UserId = TheSharePrefencesManager.get("userid", 0);
                // ModelId is parsed with Integer.valueOf, which throws NumberFormatException if it
                // is not a decimal number; the user id from preferences (0 if unset) fills both of
                // the first two arguments.
                mBaseResponse = mCarInfoVLogic.requestAddCarInfo("" + UserId,"" + UserId, plateNumber, Integer.valueOf(ModelId),CarId);
                LogUtils.e(mBaseResponse);
                break;
            case 9008: //无车型
                UserId = TheSharePrefencesManager.get("userid", 0);
                // Same call shape as 9002 but without a model id.
                mBaseResponse = mCarInfoVLogic.requestAddCarInfoNoCar(""+UserId, ""+UserId, plateNumber,CarId);
                LogUtils.e(mBaseResponse);
                break;
        }

        return mBaseResponse;
    }

    @Override
    public void onSuccess(int requestCode, Object result) {
        Intent intent;
        switch (requestCode) {
            case 9008:
                BaseResponse mBaseResponse2 = (BaseResponse) result;
                LogUtils.i("-------------------:", mBaseResponse2);
                if (mBaseResponse2!= null) {
                    // Flag 1 counts as success: it opens HomeActivity and finishes this screen;
                    // any other flag or a null result shows a retry toast and stays here.
                    if (mBaseResponse2.getFlag() == 1) {
                        intent = new Intent(this, HomeActivity.class);
                        startActivity(intent);
                        finish();
                    } else {
                        Toast.makeText(this,"操作错误，请重试",Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(this,"操作错误，请重试",Toast.LENGTH_SHORT).show();
                }
                break;
            // Handled exactly like 9008.
            case 9002:
                BaseResponse mBaseResponse3 = (BaseResponse) result;
                LogUtils.i("-------------------:", mBaseResponse3);
                if (mBaseResponse3!= null) {
                    if (mBaseResponse3.getFlag() == 1) {
                        intent = new Intent(this, HomeActivity.class);
                        startActivity(intent);
                        finish();
                    } else {
                        Toast.makeText(this,"操作错误，请重试",Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(this,"操作错误，请重试",Toast.LENGTH_SHORT).show();
                }
                break;

        }
    }
}
