/*
 * FragmentStatePagerAdapter over a fixed list of ready fragment instances, with a title for each
 * page.
 */
package com.zl.newenergy.base;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

public class CommonFragmentStatePagerAdapter extends FragmentStatePagerAdapter {

    private List<Fragment> fragments;
    private List<String> titles;

    protected CommonFragmentStatePagerAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public  CharSequence getPageTitle(int position) {
     // There is no bounds check, so titles must be non-null and hold at least as many entries as
     // fragments.
     return    titles.get(position);
    }



}
