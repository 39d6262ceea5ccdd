/*
 * Shows the live state of one charging session and lets the user stop it. onCreate takes the bill
 * id from the launching Intent, binds the views and creates ChargeLogic. initChargeProressInfo
 * then fetches progress at once with request 1004 and posts a Handler message that keeps the
 * polling going. Each 1004 result updates the energy, the times, the battery gauge, the percentage
 * and a level icon, and closes the page once the status is ended. The stop button asks for
 * confirmation and then sends request 1003; a reply with flag 1 also closes the page. onDestroy
 * removes the pending poll messages.
 */
package com.pelmerix.primeunioncharge.ui.activity;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pelmerix.primeunioncharge.R;
import com.pelmerix.primeunioncharge.base.BaseActivity;
import com.pelmerix.primeunioncharge.base.FrescoImageUtil;
import com.pelmerix.primeunioncharge.base.store.TheSharePrefencesManager;
import com.pelmerix.primeunioncharge.logic.ChargeLogic;
import com.pelmerix.primeunioncharge.model.base.BaseResponse;
import com.pelmerix.primeunioncharge.model.charge.ChageStopBean;
import com.pelmerix.primeunioncharge.model.charge.ChargeProBean;
import com.pelmerix.primeunioncharge.view.util.RoundIndicatorView;

//充电进度页面
public class ChargeProcessActivity extends BaseActivity implements View.OnClickListener {

    private TextView tv_code;
    private TextView tv_start_time;
    private TextView tv_use_time;
    private TextView tv_end_time;
    private Button btn_stop;
    private String billId;
    private ImageView iv_blance;
    private TextView tv_blance;
    private TextView tv_title;
    private ChargeLogic chargeLogic;
    private RoundIndicatorView roundIndicatorView;
    private SimpleDraweeView recharge_gif;


    /**
     * Polling chain: message 0 arrives 10 seconds after start, fetches progress and queues message
     * 1 at once. Each message 1 fetches again and reposts itself 30 seconds later, so the chain
     * runs until its messages are removed. For example, fetches happen at 0 s, twice at 10 s (once
     * from message 0 and once from the immediate message 1), then at 40 s, 70 s and so on.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    mHandler.sendEmptyMessage(1);
                    request(1004);
                    break;

                case 1:
                    request(1004);
                    mHandler.sendEmptyMessageDelayed(1, 30000);
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_charge_process);
        // billId keys both the progress and the stop requests, so it is set before
        // initChargeProressInfo issues the first fetch.
        billId = getIntent().getStringExtra("charge_bill_id");
        initUI();
        initData();
        // Polling starts only after initUI and initData, because onSuccess writes to the bound
        // views and doInBackground needs chargeLogic.
        initChargeProressInfo();

        recharge_gif = (SimpleDraweeView) findViewById(R.id.recharge_gif);
        FrescoImageUtil.inviteAppGifImage(recharge_gif,R.drawable.recharge_gif_icon);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing both message types ends the polling chain; otherwise message 1 would keep
        // reposting itself and issuing requests after the page is gone.
        mHandler.removeMessages(0);
        mHandler.removeMessages(1);

    }

    @TargetApi(Build.VERSION_CODES.N)
    private void initData() {
        chargeLogic = new ChargeLogic();

        // This class declares its own tv_title field, which shadows the inherited one, so it is
        // bound here from the layout before the title is set.
        tv_title = (TextView)super.findViewById(R.id.tv_title);
        tv_title.setText("充电进度");
    }

    private void initUI() {
        tv_code = (TextView) findViewById(R.id.tv_code);
        tv_start_time = (TextView) findViewById(R.id.tv_start_time);
        tv_use_time = (TextView) findViewById(R.id.tv_use_time);
        tv_end_time = (TextView) findViewById(R.id.tv_end_time);
        btn_stop = (Button) findViewById(R.id.btn_stop);
        roundIndicatorView = (RoundIndicatorView) findViewById(R.id.my_view);
        tv_blance = (TextView) findViewById(R.id.tv_blance);
        iv_blance = (ImageView) findViewById(R.id.iv_blance);
        btn_stop.setOnClickListener(this);
    }

    //获取充电信息去更新界面
    private void initChargeProressInfo() {
        request(1004);
        mHandler.sendEmptyMessageDelayed(0, 10000);
    }

    @Override
    public Object doInBackground(int requestCode) throws Exception {
        switch (requestCode) {
            case 1003://充电进度请求停止充电
                int UserId = TheSharePrefencesManager.get("userid", 1);
                // The stop request sends the bill id together with the stored user id as text.
                return chargeLogic.StopCharge(billId, UserId + "");
            case 1004://获取订单的相关信息
                System.out.print("ChargeProcessActivity:打印不打印---------------------"+"2");
                return chargeLogic.getProcssInfo(billId, "1");
            default:
                return null;
        }

    }


    @Override
    public void onSuccess(int requestCode, Object result) {
        switch (requestCode) {
            case 1003:
                ChageStopBean mChageStop = (ChageStopBean) result;
                // Flag 1 means charging has stopped: the server message is shown and the page
                // closes. Any other flag only shows the message, and a null result does nothing.
                if (mChageStop!=null&&mChageStop.getFlag() ==1) {
                    Toast.makeText(mContext, mChageStop.getMsg(), Toast.LENGTH_SHORT).show();
                    finish();
                } else if (mChageStop != null) {
                    Toast.makeText(mContext, mChageStop.getMsg(), Toast.LENGTH_SHORT).show();
                }
                break;
            case 1004:
                ChargeProBean mChargeProBean = (ChargeProBean) result;
                if (mChargeProBean!=null&&mChargeProBean.getFlag() == 1) {
                    // Values are shown as received, with 度 (kWh) appended to the energy and a
                    // percent sign to the battery figure.
                    tv_code.setText(mChargeProBean.getResult().getPowerCharged() + "度");
                    tv_use_time.setText(mChargeProBean.getResult().getChargeTime());
                    tv_end_time.setText(mChargeProBean.getResult().getStopTime());
                    tv_start_time.setText(mChargeProBean.getResult().getStartTime());
                    roundIndicatorView.setCurrentNumAnim(mChargeProBean.getResult().getBatteryCharged());
                    tv_blance.setText(mChargeProBean.getResult().getBatteryCharged() + "%");
                    // An ended status closes the page, but the rest of this branch still runs and
                    // sets the level icon.
                    if (mChargeProBean.getResult().getStatus().equals("ended")) {
                        finish();
                    }
                    // The icon is chosen by battery band: below 25 uses recharge_25, from 25 up to
                    // but not including 50 uses recharge_50, and 50 or more uses recharge_75; for
                    // example, 60 gives recharge_75.
                    if (mChargeProBean.getResult().getBatteryCharged() < 25) {
                        iv_blance.setImageResource(R.mipmap.recharge_25);
                    } else if (mChargeProBean.getResult().getBatteryCharged() < 50) {
                        iv_blance.setImageResource(R.mipmap.recharge_50);
                    } else {
                        iv_blance.setImageResource(R.mipmap.recharge_75);
                    }
                }
                break;
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_stop:
                showNormalDialog();
                break;
            default:
                break;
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

    private void showNormalDialog() {
        // Stopping needs confirmation: only the positive button sends request 1003, and the
        // negative button just lets the dialog close.
        final AlertDialog.Builder normalDialog =
                new AlertDialog.Builder(this);
        normalDialog.setMessage("您是否要停止充电");
        normalDialog.setPositiveButton("确定",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //执行充电进度请求停止充电
                        request(1003);

                    }
                });
        normalDialog.setNegativeButton("关闭",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
        // 显示
        normalDialog.show();
    }


}
