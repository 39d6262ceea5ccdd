/*
 * Shows the details of one charging session, all taken from intent extras: start and end times
 * formatted by TimeUtil, duration in minutes, amount in yuan, order id and address. onCreate reads
 * every extra into a field before initUI fills the views. The tv_lef view closes the screen.
 */
package com.pelmerix.primeunioncharge.ui.activity.server;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.pelmerix.primeunioncharge.R;
import com.pelmerix.primeunioncharge.base.BaseActivity;
import com.pelmerix.primeunioncharge.utils.TimeUtil;

/**
 * 充电中心管理--充电详情
 */
public class ChongLiangFangDetailsActivity extends BaseActivity {
    private String getChongLiangOnderId;
    private String getChongLiangAddress;
    private long getChongLiangStartTime;
    private long getChongLiangEndTime;
    private String getChongLiangUserTime;
    private String getChongLiangUserTotal;
    private TextView tv_type;
    private TextView tv_start_time;
    private TextView tv_over_time;

    private TextView tv_user_time;
    private TextView tv_usermoney;
    private TextView tv_youhuiquan;

    private TextView tv_order;
    private TextView tv_address;
    private TextView tv_lef;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detais_chong);
        // Missing long extras default to 1. The int extras are turned into strings, so a missing
        // duration shows "1分钟" and a missing total shows "1元". Missing string extras give null.
        getChongLiangStartTime = getIntent().getLongExtra("getChongLiangStartTime",1);
        getChongLiangEndTime = getIntent().getLongExtra("getChongLiangEndTime",1);
        // Read with getIntExtra. If the caller stored these under another type, the default 1 is
        // shown instead.
        getChongLiangUserTime = getIntent().getIntExtra("getChongLiangUserTime",1) + "";
        getChongLiangUserTotal = getIntent().getIntExtra("getChongLiangUserTotal",1) + "";
        getChongLiangOnderId = getIntent().getStringExtra("getChongLiangOnderId");
        getChongLiangAddress = getIntent().getStringExtra("getChongLiangAddress");
        // All three log lines share one tag, so they can be filtered together.
        Log.e("getChongLiangStartTime",
                "getChongLiangStartTime:" + getChongLiangStartTime + ":" + getChongLiangAddress);
        Log.e("getChongLiangStartTime",
                "getChongLiangEndTime:" + getChongLiangEndTime + ":" + getChongLiangUserTotal);
        Log.e("getChongLiangStartTime",
                "getChongLiangUserTotal:" + getChongLiangUserTotal + ":" + getChongLiangOnderId);
        initUI();

    }

    private void initUI() {
        setHeadVisibility(false);
        tv_type = (TextView) findViewById(R.id.tv_type);
        tv_start_time = (TextView) findViewById(R.id.tv_start_time);
        tv_over_time = (TextView) findViewById(R.id.tv_over_time);
        tv_user_time = (TextView) findViewById(R.id.tv_user_time);
        tv_usermoney = (TextView) findViewById(R.id.tv_usermoney);
        tv_youhuiquan = (TextView) findViewById(R.id.tv_youhuiquan);
        tv_order = (TextView) findViewById(R.id.tv_order);
        tv_address = (TextView) findViewById(R.id.tv_address);
        tv_lef = (TextView) findViewById(R.id.tv_lef);
        // The leading "" makes setText receive a string, whatever type TimeUtil returns.
        tv_start_time.setText("" + TimeUtil.longDate2StringNOss(getChongLiangStartTime));
        tv_over_time.setText("" + TimeUtil.longDate2StringNOss(getChongLiangEndTime));

        tv_user_time.setText(getChongLiangUserTime + "分钟");

        tv_usermoney.setText(getChongLiangUserTotal + "元");
        tv_order.setText(getChongLiangOnderId);
        tv_address.setText(getChongLiangAddress);
        // tv_lef is the screen's own back control and closes the screen.
        tv_lef.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
