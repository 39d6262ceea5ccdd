/*
 * Shows the details of one charging bill: values passed in the launching intent are put on screen
 * at once, then a lookup by the same bill id fetches the server copy and overwrites most of the
 * views. Control runs from onCreate, which reads the extras, to initUI, which fills the views, and
 * then to request(5001). That code selects the doInBackground branch that calls
 * ChargeLogic.getRechargeDatails and the onSuccess branch that repaints the views. Timestamps from
 * both sources are formatted by getDateToString. The status label and the paid amount are set only
 * from the intent.
 */
package com.pelmerix.primeunioncharge.ui.activity;

import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import com.pelmerix.primeunioncharge.R;
import com.pelmerix.primeunioncharge.base.BaseActivity;
import com.pelmerix.primeunioncharge.logic.ChargeLogic;
import com.pelmerix.primeunioncharge.model.charge.detail.RechargeDetailBean;

import java.text.SimpleDateFormat;
import java.util.Date;

public class RechargeDetailsActivity extends BaseActivity {

    private TextView tv_name;
    private TextView tv_address;
    private TextView tv_code;
    private TextView tv_start_time;
    private TextView tv_money;
    private TextView tv_server_money;
    private TextView tv_delay_money;
    private TextView tv_total_money;
    private TextView tv_start_timer;
    private TextView tv_over_time;
    private TextView tv_user_time;
    private TextView tv_blance;
    private TextView tv_charge_status;
    private TextView tv_youhui_money;
    private TextView tv_shifu_money;
    /**
     * Created in initUI, so doInBackground relies on onCreate having run initUI before
     * request(5001).
     */
    private ChargeLogic chargeLogic;

    /**
     * Read from the charge_bill_id extra and used both as the text of tv_code and as the lookup
     * key; if the extra is missing it is null and, through string concatenation, shows as the text
     * "null".
     */
    private String billId;
    /**
     * Epoch milliseconds; a missing extra defaults to 1, which formats as the first second of 1970
     * UTC, shifted by the device time zone.
     */
    private Long StartTime;
    private Long EndTime;
    private String SiteName;
    private String Address;
    private String FeePower;
    private String FeeService;
    private String FeeDelay;
    private String FeeTotal;
    private String ChargeInterval;
    private String PowerCharged;
    /**
     * Defaults to 6 when getPowerStatus is absent; 6 matches none of 0, 1 or 4, so the label falls
     * through to the completed text.
     */
    private int chargeStatus;
    private String Deduction;
    private String realPay;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setContentView(R.layout.activity_recharge_details);


        billId=getIntent().getStringExtra("charge_bill_id");

        StartTime =getIntent().getLongExtra("getStartTime",1);
        EndTime=getIntent().getLongExtra("getEndTime",1);
        SiteName=getIntent().getStringExtra("getSiteName");
        Address=getIntent().getStringExtra("getAddress");
        FeePower=getIntent().getStringExtra("getFeePower");
        FeeService=getIntent().getStringExtra("getFeeService");
        FeeDelay=getIntent().getStringExtra("getFeeDelay");
        FeeTotal=getIntent().getStringExtra("getFeeTotal");
        ChargeInterval=getIntent().getStringExtra("getChargeInterval");
        PowerCharged=getIntent().getStringExtra("getPowerCharged");
        chargeStatus=getIntent().getIntExtra("getPowerStatus",6);
        Deduction=getIntent().getStringExtra("getDeduction");
        realPay=getIntent().getStringExtra("getRealPay");

        initUI();
        // Issued after initUI so the intent values are already on screen and chargeLogic exists
        // when the background call runs.
        request(5001);
    }

    private void initUI() {
        tv_title.setText("充电详情");
        chargeLogic = new ChargeLogic();

        tv_name= (TextView) findViewById(R.id.tv_name);
        tv_address= (TextView) findViewById(R.id.tv_address);
        tv_code= (TextView) findViewById(R.id.tv_code);
        tv_start_time= (TextView) findViewById(R.id.tv_start_time);
        tv_money= (TextView) findViewById(R.id.tv_money);
        tv_server_money= (TextView) findViewById(R.id.tv_server_money);
        tv_delay_money= (TextView) findViewById(R.id.tv_delay_money);
        tv_total_money= (TextView) findViewById(R.id.tv_total_money);
        tv_start_timer= (TextView) findViewById(R.id.tv_start_timer);
        tv_over_time= (TextView) findViewById(R.id.tv_over_time);
        tv_user_time= (TextView) findViewById(R.id.tv_user_time);
        tv_blance= (TextView) findViewById(R.id.tv_blance);
        tv_charge_status= (TextView) findViewById(R.id.tv_charge_status);
        tv_youhui_money= (TextView) findViewById(R.id.tv_youhui_money);
        tv_shifu_money= (TextView) findViewById(R.id.tv_shifu_money);

        tv_code.setText(""+billId);
        tv_name.setText(SiteName);
        tv_address.setText(Address);
        // The start time is shown twice, in tv_start_time and tv_start_timer, both from the same
        // value.
        tv_start_time.setText(getDateToString(StartTime));
        tv_money.setText(FeePower);
        tv_server_money.setText(FeeService);
        tv_delay_money.setText(FeeDelay);
        tv_total_money.setText(FeeTotal);
        tv_start_timer.setText(getDateToString(StartTime));
        tv_over_time.setText(getDateToString(EndTime));
        // Interval gets a minutes suffix and energy the 度 suffix; a missing extra shows as null
        // followed by the suffix.
        tv_user_time.setText(ChargeInterval+"分钟");
        tv_blance.setText(PowerCharged+"度");
        // The deduction is prefixed with a minus sign, so a missing extra shows as -null.
        tv_youhui_money.setText("-"+Deduction);
        tv_shifu_money.setText(realPay);

        // Status 0 maps to created, 1 to cancelled and 4 to ended with the connector still plugged
        // in; every other value, including 2, 3 and the default 6, maps to completed.
        if (chargeStatus==0){
            tv_charge_status.setText("已创建");
        }else if (chargeStatus==1){
            tv_charge_status.setText("已取消");
        }else if (chargeStatus==4){
            tv_charge_status.setText(" 已结束（未拔枪）");
        }else {
            tv_charge_status.setText("已完成");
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
    public Object doInBackground(int requestCode) throws Exception {
        // Stays null for any request code other than 5001, and onSuccess then shows nothing.
        RechargeDetailBean mechargeDetailBean=null;
        switch (requestCode){
            case 5001:
                mechargeDetailBean=chargeLogic.getRechargeDatails(billId);
                break;
        }
        return mechargeDetailBean;
    }

    @Override
    public void onSuccess(int requestCode, Object result) {
        switch (requestCode){
            case 5001:
                RechargeDetailBean mechargeDetailBean= (RechargeDetailBean) result;
                // Flag 1 means the lookup succeeded; any other flag with a non-null bean shows the
                // server message, and a null bean is ignored.
                if (mechargeDetailBean!=null&&mechargeDetailBean.getFlag()==1){

                    // Binds the same view ids as initUI; tv_charge_status and tv_shifu_money are
                    // not touched here, so they keep the intent values.
                    tv_name= (TextView) findViewById(R.id.tv_name);
                    tv_address= (TextView) findViewById(R.id.tv_address);
                    tv_code= (TextView) findViewById(R.id.tv_code);
                    tv_start_time= (TextView) findViewById(R.id.tv_start_time);
                    tv_money= (TextView) findViewById(R.id.tv_money);
                    tv_server_money= (TextView) findViewById(R.id.tv_server_money);
                    tv_delay_money= (TextView) findViewById(R.id.tv_delay_money);
                    tv_total_money= (TextView) findViewById(R.id.tv_total_money);
                    tv_start_timer= (TextView) findViewById(R.id.tv_start_timer);
                    tv_over_time= (TextView) findViewById(R.id.tv_over_time);
                    tv_user_time= (TextView) findViewById(R.id.tv_user_time);
                    tv_blance= (TextView) findViewById(R.id.tv_blance);
                    tv_youhui_money= (TextView) findViewById(R.id.tv_youhui_money);

                    tv_code.setText(""+billId);
                    // Every per-bill field comes from the first element of getResult(), so that
                    // list must hold at least one entry when the flag is 1, or get(0) throws
                    // IndexOutOfBoundsException; only the address is read from the bean itself.
                    tv_name.setText(mechargeDetailBean.getResult().get(0).getSiteName());
                    tv_address.setText(mechargeDetailBean.getAddress());
                    tv_start_time.setText(getDateToString(mechargeDetailBean.getResult().get(0).getStartTime()));
                    tv_money.setText(mechargeDetailBean.getResult().get(0).getFeePower());
                    tv_server_money.setText(mechargeDetailBean.getResult().get(0).getFeeService());
                    tv_delay_money.setText(mechargeDetailBean.getResult().get(0).getFeeDelay());
                    tv_total_money.setText(mechargeDetailBean.getResult().get(0).getFeeTotal());

                    tv_start_timer.setText(getDateToString(mechargeDetailBean.getResult().get(0).getStartTime()));
                    tv_over_time.setText(getDateToString(mechargeDetailBean.getResult().get(0).getEndTime()));
                    // Unlike initUI, no minutes suffix, 度 suffix or minus sign is added to these
                    // three values.
                    tv_user_time.setText(mechargeDetailBean.getResult().get(0).getChargeInterval()+"");
                    tv_blance.setText(mechargeDetailBean.getResult().get(0).getPowerCharged()+"");
                    tv_youhui_money.setText(mechargeDetailBean.getResult().get(0).getDeduction()+"");


                }
                else if (mechargeDetailBean!=null) {

                    Toast.makeText(mContext,mechargeDetailBean.getMsg(),Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    //时间戳转换成字符串
    public  String getDateToString (long time){
        // Builds a new formatter on each call, using the device default time zone and locale; the
        // pattern has two spaces between date and time and a trailing space, so 0 gives
        // "1970/01/01  08:00:00 " at UTC+8.
        Date d = new Date(time);
        SimpleDateFormat sf = new SimpleDateFormat("yyyy/MM/dd  HH:mm:ss ");
        return sf.format(d);
    }




}
