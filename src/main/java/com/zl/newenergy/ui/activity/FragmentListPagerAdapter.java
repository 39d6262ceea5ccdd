/*
 * Backs a ViewPager with a fixed list of fragments, one page each, plus optional titles matched to
 * the pages by index.
 */
package com.zl.newenergy.ui.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * A screen's pages: its fragment list, titled by its titles (no titles: untitled pages).
 */
class FragmentListPagerAdapter extends FragmentPagerAdapter {
    private final List<Fragment> fragments;
    private final String[] titles;

    FragmentListPagerAdapter(FragmentManager fm, List<Fragment> fragments, String[] titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls getItem only when the FragmentManager does not already hold
        // that page's fragment.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // The page count comes from the fragment list alone, not from the titles.
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // When titles are given, there must be one per fragment or titles[position] throws. With
        // null titles the superclass supplies the title, which is null.
        return titles == null ? super.getPageTitle(position) : titles[position];
    }
}
