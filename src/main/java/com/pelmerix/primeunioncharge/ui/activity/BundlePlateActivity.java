/*
 * Displays the plate-binding layout; onCreate only inflates activity_bundle_plate.
 */
package com.pelmerix.primeunioncharge.ui.activity;

import android.os.Bundle;
import android.widget.EditText;

import com.pelmerix.primeunioncharge.R;
import com.pelmerix.primeunioncharge.base.BaseActivity;

//绑定车牌列表
public class BundlePlateActivity extends BaseActivity {

    private EditText edit_addcarnumber_1;
    private EditText edit_addcarnumber_2;
    private EditText edit_addcarnumber_3;
    private EditText edit_addcarnumber_4;
    private EditText edit_addcarnumber_5;
    private EditText edit_addcarnumber_6;
    private EditText edit_addcarnumber_7;
    private EditText edit_addcarnumber_8;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bundle_plate);

    }

    private void initView() {


    }

    private void initData() {
    }
}
