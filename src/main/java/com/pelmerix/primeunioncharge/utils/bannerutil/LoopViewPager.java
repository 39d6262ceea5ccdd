/*
 * A Runnable posted on the view's own queue moves to the next page and reposts itself while
 * looping is on. setLooperPic starts or stops it, and detaching cancels it.
 */
package com.pelmerix.primeunioncharge.utils.bannerutil;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * 轮播 ViewPager：setLooperPic(true) 后每 3 秒翻到下一页，末页之后回到第一页
 */
public class LoopViewPager extends ViewPager {

    private boolean looper;

    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            if (looper && getAdapter() != null && getAdapter().getCount() > 1) {
                // Wraps around with modulo, so with 3 pages, page 2 goes to 0. With fewer than two
                // pages nothing moves, but the timer keeps running.
                setCurrentItem((getCurrentItem() + 1) % getAdapter().getCount());
            }
            if (looper) {
                postDelayed(this, 3000);
            }
        }
    };

    public LoopViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLooperPic(boolean looper) {
        this.looper = looper;
        // Clearing first keeps repeated calls from stacking several timers.
        removeCallbacks(next);
        if (looper) {
            postDelayed(next, 3000);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Looping does not restart on reattach until setLooperPic(true) is called again.
        removeCallbacks(next);
        super.onDetachedFromWindow();
    }
}
