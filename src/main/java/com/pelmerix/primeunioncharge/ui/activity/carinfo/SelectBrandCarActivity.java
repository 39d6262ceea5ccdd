package com.pelmerix.primeunioncharge.ui.activity.carinfo;

import android.os.Bundle;

import com.pelmerix.primeunioncharge.R;
import com.pelmerix.primeunioncharge.base.BaseActivity;

/**
 * Only inflates its layout. No data or listeners are set here.
 */
public class SelectBrandCarActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_brand_car);
    }
}
