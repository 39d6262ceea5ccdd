package com.zl.newenergy.ui.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

/**
 * PersonHomeActivity's pages: its mFragments, titled by tabTitles.
 */
class PersonPagerAdapter extends FragmentPagerAdapter {
    private final PersonHomeActivity host;

    PersonPagerAdapter(PersonHomeActivity host, FragmentManager fm) {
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

    @Override
    public CharSequence getPageTitle(int position) {
        return host.tabTitles[position];
    }
}
