/*
 * Static screen: onCreate sets the car repair layout and initUI writes a fixed title into
 * tv_title, which is inherited from BaseActivity; nothing is loaded or handled.
 */
package com.pelmerix.primeunioncharge.ui.activity.others;

import android.os.Bundle;

import com.pelmerix.primeunioncharge.R;
import com.pelmerix.primeunioncharge.base.BaseActivity;

public class CarRepairActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_car_repair);
        initUI();
    }

    private void initUI() {
        this.tv_title.setText("汽车检修");
    }
}
