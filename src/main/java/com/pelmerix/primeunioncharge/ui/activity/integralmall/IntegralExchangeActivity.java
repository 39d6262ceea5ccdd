/*
 * Lets the user choose how many units of a points product to redeem, then submits the exchange.
 * onCreate reads the product type, validity days, unit point price, item and uid strings from the
 * Intent, and initUI fills the views. The count field drives the total: its TextWatcher stores the
 * parsed count in getProduct_num and the unit price times the count in integral, and the plus and
 * minus buttons only rewrite that field. Commit issues request 10011, whose doInBackground sends
 * these values with an expiry 30 days after the screen was built; onSuccess reports the result.
 */
package com.pelmerix.primeunioncharge.ui.activity.integralmall;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.pelmerix.primeunioncharge.R;
import com.pelmerix.primeunioncharge.base.BaseActivity;
import com.pelmerix.primeunioncharge.base.store.TheSharePrefencesManager;
import com.pelmerix.primeunioncharge.logic.IntergralMallLogic;
import com.pelmerix.primeunioncharge.model.base.BaseResponse;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Describe: 积分兑换
 */

public class IntegralExchangeActivity extends BaseActivity implements View.OnClickListener {
    private TextView tv_type;
    private TextView tv_money;
    private TextView tv_over_time;
    private TextView tv_int;
    private TextView tv_tatus;
    private TextView tv_time;
    private TextView tv_integral_money;
    private EditText et_count;
    private ImageView iv_jian;
    private Button btn_commit;
    private ImageView iv_add;
    /**
     * Expiry time string, set once in initUI to the current time plus 30 days and sent unchanged
     * with the exchange.
     */
    private String str2;
    private String getCarType;
    private String getCarTime;
    private String getCarIntegral;
    private IntergralMallLogic mIntergralMallLogic;
    /**
     * Starts at 1 so a submit without editing the count sends one unit, matching integral's
     * initial single-unit price.
     */
    private int getProduct_num = 1;
    /**
     * Total points for the order; it starts at the unit price and is recalculated on each
     * non-empty count edit.
     */
    private int integral;
    private String getProduct_item;
    private String getProduct_uid;
    private int  UserId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_integarl_exchange);
        getCarType = getIntent().getStringExtra("getCartype");
        getCarTime = getIntent().getStringExtra("getCarTime");
        getCarIntegral = getIntent().getStringExtra("getCarIntegral");
        getProduct_item=getIntent().getStringExtra("getProduct_item");
        getProduct_uid=getIntent().getStringExtra("getProduct_uid");
        initUI();
    }

    /**
     * init UiController
     */
    private void initUI() {
        mIntergralMallLogic = new IntergralMallLogic();
        tv_title.setText("积分商城");
        tv_type = (TextView) findViewById(R.id.tv_type);
        tv_money = (TextView) findViewById(R.id.tv_money);
        tv_over_time = (TextView) findViewById(R.id.tv_over_time);
        tv_int = (TextView) findViewById(R.id.tv_int);
        tv_tatus = (TextView) findViewById(R.id.tv_tatus);
        tv_time = (TextView) findViewById(R.id.tv_time);
        tv_integral_money = (TextView) findViewById(R.id.tv_integral_money);
        et_count = (EditText) findViewById(R.id.et_count);
        btn_commit = (Button) findViewById(R.id.btn_commit);
        iv_add = (ImageView) findViewById(R.id.iv_add);
        iv_jian = (ImageView) findViewById(R.id.iv_jian);
        //数据设置
        tv_type.setText(getCarType);
        tv_int.setText(getCarIntegral + "积分/次");
        tv_over_time.setText("有效期" + getCarTime + "天");
        tv_integral_money.setText(getCarIntegral + "积分");
        // Parses the unit price string; the watcher parses the same string again on every count
        // change.
        integral = Integer.valueOf(getCarIntegral);
        //监听
        iv_add.setOnClickListener(this);
        iv_jian.setOnClickListener(this);
        btn_commit.setOnClickListener(this);
        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        System.out.println(sdf.format(date)); // new Date()为获取当前系统
        String str1 = sdf.format(date);
        //在日期上添加30天
        Calendar cal = Calendar.getInstance();
        // Calendar.add carries into the month and year, so adding 30 days near a month end still
        // gives a valid date.
        cal.add(cal.DATE, 30);
        str2 = sdf.format(cal.getTime());//再转换为String
        tv_time.setText(str2);
        // The shown amount is picked from the type text: "快洗" shows 10, "镀膜" shows 40 and any
        // other type shows 15.
        if (getCarType.equals("快洗")) {
            tv_money.setText("10");
        } else if (getCarType.equals("镀膜")) {
            tv_money.setText("40");
        } else {
            tv_money.setText("15");
        }
        //文字改变事件，改变后的数字
        et_count.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                Log.e("beforeTextChanged", et_count.getText().toString());
                String countText = et_count.getText().toString().trim();
                // the field may be cleared while the user types a new count
                if (countText.isEmpty()) {
                    return;
                }
                // A count of 3 with a unit price of 50 gives integral 150 and the label "150积分";
                // while the field is empty, the last count and total stay in effect.
                int aft = Integer.valueOf(countText);
                getProduct_num=aft;
                integral = Integer.valueOf(getCarIntegral) * aft;
                tv_integral_money.setText(integral + "积分");
            }
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_commit:
                request(10011);
                break;
            case R.id.iv_add:
                String add_text = et_count.getText().toString().trim();
                // An empty field counts as 0, so plus yields 1; setText then fires the watcher,
                // which recomputes the total.
                int user_add_num = add_text.isEmpty() ? 0 : Integer.valueOf(add_text);
                user_add_num = user_add_num + 1;
                et_count.setText(user_add_num + "");
                break;
            case R.id.iv_jian:
                String jian_text = et_count.getText().toString().trim();
                int user_jian_num = jian_text.isEmpty() ? 0 : Integer.valueOf(jian_text);
                // Minus stops at 1, so this button never lowers the count below one.
                if (user_jian_num <= 1) {
                    return;
                } else {
                    user_jian_num = user_jian_num - 1;
                    et_count.setText(user_jian_num + "");
                }
                break;
        }
    }

    @Override
    public Object doInBackground(int requestCode) throws Exception {
        BaseResponse mBaseResponse = null;
        switch (requestCode) {
            case 10011:
                // The user id is read at submit time, whereas the gift screen reads it in onCreate
                // and the detail screen in onResume.
                UserId = TheSharePrefencesManager.get("userid", 1);
                // Sends the total points rather than the unit price, together with the count, type
                // and expiry string.
                mBaseResponse = mIntergralMallLogic.exchangeResponse(""+UserId, getProduct_item,integral, str2,getProduct_num, getCarType, getProduct_uid);
                break;
        }
        return mBaseResponse;
    }

    @Override
    public void onSuccess(int requestCode, Object result) {
        switch (requestCode) {
            case 10011:
                BaseResponse mBaseResponse = (BaseResponse) result;
                // On flag 1 this screen finishes after opening MyKaQuanActivity; any other flag
                // only shows the server message and keeps the form open.
                if (mBaseResponse.getFlag() == 1) {
                    Toast.makeText(this, mBaseResponse.getMsg(), Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent(this, MyKaQuanActivity.class);
                    startActivity(intent);
                    finish();

                }else {
                    Toast.makeText(this, mBaseResponse.getMsg(), Toast.LENGTH_SHORT).show();
                }
                break;
        }


    }
}
