/*
 * Opens an activity that runs only BaseActivity's creation steps and sets no layout.
 */
package com.pelmerix.primeunioncharge.ui.activity;

import android.os.Bundle;

import com.pelmerix.primeunioncharge.base.BaseActivity;

public class DepositActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
