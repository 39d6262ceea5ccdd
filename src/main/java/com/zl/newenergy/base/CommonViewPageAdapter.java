/*
 * PagerAdapter over a list of ready views. instantiateItem adds the view for a position and
 * returns it as the page key, and isViewFromObject matches pages by identity.
 */
package com.zl.newenergy.base;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe:viwpageradapter
 */
public class CommonViewPageAdapter extends PagerAdapter {
    public CommonViewPageAdapter() {
        // Starts with an empty list, so the pager shows no pages.
        this.views = new ArrayList<>();
    }

    public CommonViewPageAdapter(List<View> views) {
        this.views = views;
    }

    private List<View> views;


    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        return arg0 == arg1;
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(views.get(position));
    }


    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(views.get(position));
        return views.get(position);
    }
}
