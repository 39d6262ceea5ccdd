/*
 * Makes a ViewPager's page changes take a fixed time. initViewPagerScroll puts this scroller into
 * the pager's private mScroller field by reflection. After that, both startScroll overloads ignore
 * the duration they are given and use scrollDuration.
 */
package com.sollevia.fastlib.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

import java.lang.reflect.Field;

/**
 * A Scroller with a fixed duration, put into a ViewPager in place of its own so that page changes
 * take that long.
 */
class ViewPagerScroller extends Scroller {
    /**
     * In milliseconds. A change through setScrollDuration takes effect on the next page change.
     */
    private int scrollDuration = 250;

    ViewPagerScroller(Context context) {
        super(context, new DecelerateInterpolator());
    }

    void setScrollDuration(int duration) {
        scrollDuration = duration;
    }

    void initViewPagerScroll(ViewPager viewPager) {
        try {
            Field field = ViewPager.class.getDeclaredField("mScroller");
            field.setAccessible(true);
            field.set(viewPager, this);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            // If the field is missing or cannot be set, this fails loudly rather than quietly
            // keeping the pager's own speed.
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        super.startScroll(startX, startY, dx, dy, scrollDuration);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        super.startScroll(startX, startY, dx, dy, scrollDuration);
    }
}
