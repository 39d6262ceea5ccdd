/*
 * FragmentPagerAdapter whose pages are built on demand by FragmentProvider callbacks, with an
 * optional title per page.
 */
package com.zl.newenergy.base;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Describe:fragmentpageradapter
 */
public class CommonFragmentPagerAdapter extends FragmentPagerAdapter {

    private List<FragmentProvider> fragmentProviders;
    private List<String> titles;

    protected CommonFragmentPagerAdapter(FragmentManager fm, List<FragmentProvider> fragmentProviders, List<String> titles) {
        super(fm);
        this.fragmentProviders = fragmentProviders;
        this.titles = titles;
    }

    @Override
    public int getCount() {
        return fragmentProviders.size();
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls getItem only when no fragment exists yet for this position,
        // so a provider normally creates its page once.
        return fragmentProviders.get(position).createFragment();
    }


    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Titles may be null or shorter than the page list: with 3 pages and 2 titles, position 2
        // falls back to the superclass title.
        if (titles!=null&&titles.size()>position){
            return titles.get(position);
        }else {
            return super.getPageTitle(position);
        }
    }

    public interface FragmentProvider {
        Fragment createFragment();
    }
}
