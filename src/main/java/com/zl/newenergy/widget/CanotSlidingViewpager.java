/*
 * ViewPager whose paging by touch can be switched off with setScrollble, and whose one-argument
 * setCurrentItem always jumps without animation.
 */
package com.zl.newenergy.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class CanotSlidingViewpager extends ViewPager {
    private boolean scrollable = true;
    public CanotSlidingViewpager(Context context) {
        super(context);
    }

    public CanotSlidingViewpager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if(scrollable) {
            return super.onInterceptTouchEvent(ev);
        }else {
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // When disabled, both intercept and touch return false, so no drag reaches the pager's
        // paging logic.
        if(scrollable) {
            return super.onTouchEvent(ev);
        }else {
            return false;
        }
    }

    @Override
    public void setCurrentItem(int item) {
        // The two-argument overload is not overridden, so setCurrentItem(item, true) still scrolls
        // smoothly.
        super.setCurrentItem(item, false);
    }

    public void setScrollble(boolean scrollable) {
        this.scrollable = scrollable;
    }
}
