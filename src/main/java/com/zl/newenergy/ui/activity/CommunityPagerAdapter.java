package com.zl.newenergy.ui.activity;

import android.support.v4.app.FragmentManager;

/**
 * CommunityActivity's pages: its mFragments, titled by mTitles.
 */
class CommunityPagerAdapter extends FragmentListPagerAdapter {

    CommunityPagerAdapter(CommunityActivity host, FragmentManager fm) {
        super(fm, host.mFragments, host.mTitles);
    }
}
