package com.zl.newenergy.ui.activity;

import android.support.v4.app.FragmentManager;

/**
 * CarInsureActivity's pages: its fragments, titled as its tabs.
 */
class InsurePagerAdapter extends FragmentListPagerAdapter {

    InsurePagerAdapter(CarInsureActivity activity, FragmentManager fm) {
        super(fm, activity.mFragments, activity.titles);
    }
}
