/*
 * Serves ReleaseDetailActivity's fragments to its pager, with null passed in place of a titles
 * list.
 */
package com.zl.newenergy.ui.activity;

import android.support.v4.app.FragmentManager;

/**
 * ReleaseDetailActivity's one page: its mFragments.
 */
class MyPagerAdapter extends FragmentListPagerAdapter {

    MyPagerAdapter(ReleaseDetailActivity host, FragmentManager fm) {
        super(fm, host.mFragments, null);
    }
}
