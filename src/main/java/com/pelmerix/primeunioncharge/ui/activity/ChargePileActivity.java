/*
 * Lets the user start charging on one charging gun chosen earlier. onCreate reads the site code,
 * name, status, site id, port number and an online flag from the launching Intent, along with the
 * stored user id, and initUI shows the code and name. The start button checks the online flag and
 * the status text, then either shows a busy or offline toast or issues request 7005.
 * doInBackground sends the start command through ChargeLogic. When the result's flag is 1,
 * onSuccess opens ChargeProcessActivity with the returned bill id and closes this page.
 */
package com.pelmerix.primeunioncharge.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.pelmerix.primeunioncharge.R;
import com.pelmerix.primeunioncharge.base.BaseActivity;
import com.pelmerix.primeunioncharge.base.store.TheSharePrefencesManager;
import com.pelmerix.primeunioncharge.logic.ChargeLogic;
import com.pelmerix.primeunioncharge.model.charge.ChargeStartBean;

/**
 * 充电枪口
 */
public class ChargePileActivity extends BaseActivity {

    private TextView tv_site;
    private TextView tv_address_name;
    private String siteCode;
    private Button btn_start_charge;
    private int UserId;
    private ChargeLogic chargeLogic;
    private String addressName;
    private String siteId;
    private String SiteStatus;
    private String port;
    private boolean isOnline ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_charge_pile);

        // The user id is read once here and reused when the start request is built.
        UserId = TheSharePrefencesManager.get("userid", 1);
        siteCode = getIntent().getStringExtra("getChargedSiteCode");
        addressName = getIntent().getStringExtra("getChargedSiteName");
        SiteStatus = getIntent().getStringExtra("getChargedSiteStatus");
        siteId = getIntent().getStringExtra("getChargedSiteId");
        port = getIntent().getStringExtra("getChargedSiteNum");
        // If the Intent carries no online extra, the gun is treated as online, because true is the
        // fallback value.
        isOnline = getIntent().getBooleanExtra("getChargedSiteStatusIsOnline",true);

        initUI();
    }


    private void initUI() {

        // chargeLogic is created before the button listener is attached, so a tap that reaches
        // doInBackground finds it set.
        chargeLogic = new ChargeLogic();
        btn_start_charge = (Button) findViewById(R.id.btn_start_charge);
        tv_site = (TextView) findViewById(R.id.tv_site);
        tv_address_name = (TextView) findViewById(R.id.tv_address_name);

        tv_site.setText(siteCode);
        tv_address_name.setText(addressName);
        // tv_title is not declared in this class and comes from BaseActivity.
        tv_title.setText("充电枪口");



        btn_start_charge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isOnline){
                    // The statuses idle and connected, and any status not named here, start
                    // charging. With stop or stopped the gun is waiting to be unplugged, and with
                    // charging it is in use; these three only show a toast.
                    if (SiteStatus.equals("idle")) {
                        request(7005);

                    } else if (SiteStatus.equals("connected")) {
                        request(7005);
                    } else if (SiteStatus.equals("stop")) {
                        Toast.makeText(ChargePileActivity.this, "设备忙，待拔枪", Toast.LENGTH_SHORT).show();

                    } else if (SiteStatus.equals("charging")) {
                        Toast.makeText(ChargePileActivity.this, "设备忙，充电中", Toast.LENGTH_SHORT).show();
                    } else if (SiteStatus.equals("stopped")) {
                        Toast.makeText(ChargePileActivity.this, "设备忙，待拔枪", Toast.LENGTH_SHORT).show();
                    } else {
                        request(7005);
                    }

                }else {
                    Toast.makeText(ChargePileActivity.this,"设备离线请更换其他充电枪充电",Toast.LENGTH_SHORT).show();
                }

            }
        });


    }

    @Override
    public Object doInBackground(int requestCode) throws Exception {

        switch (requestCode) {
            case 7005:
                //开始充电
                return chargeLogic.StartCharge(siteId, UserId + "", "1", Integer.valueOf(port));
            default:
                return null;
        }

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
    public void onSuccess(int requestCode, Object result) {
        super.onSuccess(requestCode, result);
        switch (requestCode) {
            case 7005:
                ChargeStartBean mChageStart = (ChargeStartBean) result;
                if (mChageStart != null) {
                    // Flag 1 means charging started: the result is the bill id for the progress
                    // page, and finish() removes this page so Back does not return to it. Flag 0
                    // shows the server's message, and any other flag shows a generic retry text. A
                    // null result shows nothing.
                    if (mChageStart.getFlag() == 1) {
                        Toast.makeText(mContext, "开始充电", Toast.LENGTH_SHORT).show();
                        //跳转到充电进度
                        Intent mIntent = new Intent(this, ChargeProcessActivity.class);
                        mIntent.putExtra("charge_bill_id", mChageStart.getResult());
                        startActivity(mIntent);
                        finish();
                    } else if (mChageStart.getFlag() == 0) {
                        Toast.makeText(mContext, mChageStart.getMsg() , Toast.LENGTH_SHORT).show();
                    } else {//出错
                        Toast.makeText(mContext, "请求出错,请重试", Toast.LENGTH_SHORT).show();
                    }
                }

                break;
            default:
                break;
        }

    }
}
