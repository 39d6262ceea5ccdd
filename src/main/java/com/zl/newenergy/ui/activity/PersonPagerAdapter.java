package com.zl.newenergy.ui.activity;

import android.support.v4.app.FragmentManager;

/**
 * PersonHomeActivity's pages: its mFragments, titled by tabTitles.
 */
class PersonPagerAdapter extends FragmentListPagerAdapter {

    PersonPagerAdapter(PersonHomeActivity host, FragmentManager fm) {
        super(fm, host.mFragments, host.tabTitles);
    }
}
