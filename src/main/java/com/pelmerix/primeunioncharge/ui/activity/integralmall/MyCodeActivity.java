package com.pelmerix.primeunioncharge.ui.activity.integralmall;

import android.os.Bundle;

import com.pelmerix.primeunioncharge.base.BaseActivity;

/**
 * Sets no layout of its own and adds nothing to BaseActivity.
 */
public class MyCodeActivity extends BaseActivity{


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);



    }
}
