/*
 * ViewPager whose interception of swipes can be turned off with setScrollble.
 */
package com.zl.newenergy.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class BadViewPager extends ViewPager {

    private boolean scrollable = true;

    public BadViewPager(@NonNull Context context) {
        super(context);
    }

    public BadViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // When disabled, the pager never intercepts, so children keep their drags; onTouchEvent is
        // not overridden, so a drag that no child consumes can still change pages.
        if(scrollable) {
            return super.onInterceptTouchEvent(ev);
        }else {
            return false;
        }
    }

    public void setScrollble(boolean scrollable) {
        this.scrollable = scrollable;
    }
}
