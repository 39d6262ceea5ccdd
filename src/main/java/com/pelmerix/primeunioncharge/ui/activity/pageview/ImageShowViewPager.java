/*
 * A ViewPager that forwards each touch event to the normal paging logic only when the image in
 * mCurrentView allows it. handleMotionEvent remembers where the first finger went down and turns
 * later move and up events into an x/y offset from that point. onInterceptTouchEvent and
 * onTouchEvent apply the same four-way test to that offset and to mCurrentView's flags.
 * mCurrentView must be assigned before the first touch, because both overrides read it without a
 * null check.
 */
package com.pelmerix.primeunioncharge.ui.activity.pageview;

import android.content.Context;
import android.graphics.PointF;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * ViewPager that only pages when the current TouchImageView allows it,
 * or when the image is scrolled to its left or right edge.
 */
public class ImageShowViewPager extends ViewPager {
    /**
     * Position of the first pointer at the most recent ACTION_DOWN; every move or up offset is
     * measured from here.
     */
    PointF last;
    public TouchImageView mCurrentView;


    public ImageShowViewPager(Context context) {
        super(context);
    }

    public ImageShowViewPager(Context context, AttributeSet attr) {
        super(context, attr);
    }

    /**
     * Returns null for ACTION_DOWN and any other action such as cancel or a second pointer, and
     * {dx, dy} for move and up. Example: a down at x=200 followed by a move to x=150 gives diff[0]
     * = -50, a leftward drag.
     */
    private float[] handleMotionEvent(MotionEvent ev) {
        float[] diff = null;

        final int action = ev.getAction();
        switch (action & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                last = new PointF(ev.getX(0), ev.getY(0));
                break;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                PointF curr = new PointF(ev.getX(0), ev.getY(0));
                diff = new float[]{curr.x - last.x, curr.y - last.y};
                break;
        }
        return diff;
    }


    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // The release always reaches the base pager here, whether or not a branch below forwards
        // it.
        if ((ev.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
            super.onTouchEvent(ev);
        }
        boolean handled = false;
        final float[] diff = handleMotionEvent(ev);
        // Branch order: the image allows paging; the image is at its right edge and the finger
        // moves left; it is at its left edge and moves right; or there is no offset yet at either
        // edge, so the pager still gets the down event it needs to start a drag.
        if (mCurrentView.pagerCanScroll()) {
            handled = super.onTouchEvent(ev);
        } else if (diff != null && mCurrentView.onRightSide && diff[0] < 0) {
            handled = super.onTouchEvent(ev);
        } else if (diff != null && mCurrentView.onLeftSide && diff[0] > 0) {
            handled = super.onTouchEvent(ev);
        } else if (diff == null && (mCurrentView.onLeftSide || mCurrentView.onRightSide)) {
            handled = super.onTouchEvent(ev);
        }
        return handled;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Interception uses the same rules as onTouchEvent, so the pager only takes events from
        // the child in the cases where it would also handle them.
        if ((ev.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
            super.onInterceptTouchEvent(ev);
        }
        boolean handled = false;
        final float[] diff = handleMotionEvent(ev);
        if (mCurrentView.pagerCanScroll()) {
            handled = super.onInterceptTouchEvent(ev);
        } else if (diff != null && mCurrentView.onRightSide && diff[0] < 0) {
            handled = super.onInterceptTouchEvent(ev);
        } else if (diff != null && mCurrentView.onLeftSide && diff[0] > 0) {
            handled = super.onInterceptTouchEvent(ev);
        } else if (diff == null && (mCurrentView.onLeftSide || mCurrentView.onRightSide)) {
            handled = super.onInterceptTouchEvent(ev);
        }
        return handled;
    }
}
