/*
 * Shows a toolbar screen whose only setup is its title; everything else comes from the layout
 * resource.
 */
package com.zl.newenergy.ui.activity;

import android.os.Bundle;

import com.pelmerix.primeunioncharge.R;
import com.zl.newenergy.base.ToolbarActivity;

public class MyCardActivity extends ToolbarActivity {
    @Override
    protected void initViews(Bundle savedInstanceState) {
        setTitles("我的卡券");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_card;
    }
}
