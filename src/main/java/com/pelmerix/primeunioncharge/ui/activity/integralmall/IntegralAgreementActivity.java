/*
 * Screen that only shows the points agreement layout under the title "积分协议"; GiftExchangeActivity
 * opens it from its agreement link.
 */
package com.pelmerix.primeunioncharge.ui.activity.integralmall;

import android.os.Bundle;

import com.pelmerix.primeunioncharge.R;
import com.pelmerix.primeunioncharge.base.BaseActivity;

public class IntegralAgreementActivity extends BaseActivity{

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_integral_agreement);
        setTitle("积分协议");
    }

}
