package com.zl.newenergy.ui.activity;

import android.support.v4.app.FragmentManager;

/**
 * SiteDetailActivity's pages: its fragments, titled by its titles.
 */
class SitePagerAdapter extends FragmentListPagerAdapter {

    SitePagerAdapter(SiteDetailActivity activity, FragmentManager fm) {
        super(fm, activity.mFragments, activity.titles);
    }
}
