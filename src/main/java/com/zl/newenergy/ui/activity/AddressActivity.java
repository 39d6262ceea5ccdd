/*
 * Sets up the address screen's list and refresh views and opens EditAddressActivity from the add
 * button.
 */
package com.zl.newenergy.ui.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelmerix.primeunioncharge.R;
import com.zl.newenergy.base.ToolbarActivity;

/**
 * 我的地址容器
 */
public class AddressActivity extends ToolbarActivity {

    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.swipe)
    SwipeRefreshLayout mSwipe;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setTitles("我的地址");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_address;
    }

    @OnClick(R.id.btn_add)
    public void onViewClicked() {
        // Adding an address happens in EditAddressActivity, started through its own start helper.
        EditAddressActivity.start(this);
    }
}
