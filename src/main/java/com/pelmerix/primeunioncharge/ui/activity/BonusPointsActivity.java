/*
 * Shows the user's bonus point balance on a full-screen page without the shared header. onCreate
 * sets the layout, binds the views and then calls initData, which issues request 4001.
 * doInBackground fetches the balance for the stored user id through BonusLogic, and onSuccess
 * writes the integral value into the text view. doInBackground and onSuccess both switch on the
 * request code, so a new request needs a case in each. A tap on the exchange link opens
 * BonusListActivity, and the back icon closes the page.
 */
package com.pelmerix.primeunioncharge.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelmerix.primeunioncharge.R;
import com.pelmerix.primeunioncharge.base.BaseActivity;
import com.pelmerix.primeunioncharge.base.store.TheSharePrefencesManager;
import com.pelmerix.primeunioncharge.logic.BonusLogic;
import com.pelmerix.primeunioncharge.model.bonus.BonusPointsResponse;

/**
 * 我的积分
 */

public class BonusPointsActivity extends BaseActivity implements View.OnClickListener {

    private BonusLogic bonusLogic;
    private TextView bonus_points_tv,go2bonus_tv ;
    private ImageView icon_bonus_back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bonus_points);
        // The full-screen flag is set after the layout is inflated, and the base header is hidden,
        // so this layout's own back icon is the way to leave the page.
        getWindow().setFlags( WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setHeadVisibility(false);
        initView();
        initData();
    }

    private void initView() {
        bonus_points_tv = (TextView) findViewById(R.id.bonus_points_tv);
        go2bonus_tv = (TextView) findViewById(R.id.go2bonus_tv);
        icon_bonus_back = (ImageView) findViewById(R.id.icon_bonus_back);
        icon_bonus_back.setOnClickListener(this);

    }

    private void initData() {
        // bonusLogic has to exist before request(4001) below, because doInBackground calls it for
        // that code.
        bonusLogic = new BonusLogic();
        go2bonus_tv.setOnClickListener(this);
        request(4001);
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
        BonusPointsResponse response = null;
        switch (requestCode) {
            case 4001://我的积分
                // The stored user id is turned into text by appending an empty string before it is
                // sent.
                response = bonusLogic.getBonusPoints(TheSharePrefencesManager.get("userid", 0)+"", null);
                break;
        }
        return response;
    }

    @Override
    public void onSuccess(int requestCode, Object result) {
        switch (requestCode) {
            case 4001://我的积分
                setBonusPoints(( BonusPointsResponse)result);
                break;
        }
    }

    private void setBonusPoints(BonusPointsResponse bonusPointsResponse) {
        // Concatenation turns the value into text; an int passed straight to setText would be
        // looked up as a string resource id instead.
        String points_str = bonusPointsResponse.getIntegralValue()+"";
        bonus_points_tv.setText(points_str);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.go2bonus_tv://跳转积分兑换列表
                Intent intent = new Intent(this, BonusListActivity.class);
                startActivity(intent);
                break;
            case R.id.icon_bonus_back://返回
                finish();
                break;
        }
    }

}
