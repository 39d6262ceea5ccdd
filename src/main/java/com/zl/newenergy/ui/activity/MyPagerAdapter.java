package com.zl.newenergy.ui.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

/**
 * ReleaseDetailActivity's one page: its mFragments.
 */
class MyPagerAdapter extends FragmentPagerAdapter {
    private final ReleaseDetailActivity host;

    MyPagerAdapter(ReleaseDetailActivity host, FragmentManager fm) {
        super(fm);
        this.host = host;
    }

    @Override
    public Fragment getItem(int position) {
        return host.mFragments.get(position);
    }

    @Override
    public int getCount() {
        return host.mFragments.size();
    }
}
