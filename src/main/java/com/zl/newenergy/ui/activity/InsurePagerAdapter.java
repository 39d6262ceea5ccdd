package com.zl.newenergy.ui.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

/**
 * CarInsureActivity's pages: its fragments, titled as its tabs.
 */
class InsurePagerAdapter extends FragmentPagerAdapter {
    private final CarInsureActivity activity;

    InsurePagerAdapter(CarInsureActivity activity, FragmentManager fm) {
        super(fm);
        this.activity = activity;
    }

    @Override
    public Fragment getItem(int position) {
        return activity.mFragments.get(position);
    }

    @Override
    public int getCount() {
        return activity.mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return activity.titles[position];
    }
}
