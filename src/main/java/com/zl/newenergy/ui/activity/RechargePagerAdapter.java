package com.zl.newenergy.ui.activity;

import android.support.v4.app.FragmentManager;

/**
 * The recharge screen's tabs: its fragments under its tab titles.
 */
class RechargePagerAdapter extends FragmentListPagerAdapter {

    RechargePagerAdapter(RechargeActivity activity, FragmentManager fm) {
        super(fm, activity.mFragments, activity.tabTitles);
    }
}
