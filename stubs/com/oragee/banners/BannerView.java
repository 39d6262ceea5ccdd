/*
 * Stand-in for the small "banners" library (com.oragee.banners, not served by Maven Central): a
 * ViewPager of the given views that, once looping is on, moves to the next view (and from the
 * last back to the first) every few seconds while on screen. A tap on a view is a click on the
 * BannerView.
 */
package com.oragee.banners;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class BannerView extends FrameLayout {
    private static final int LOOP_DELAY = 3000;
    private final ViewPager viewPager;
    private final List<View> views = new ArrayList<>();
    private boolean loop;
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            if (views.size() > 1) {
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % views.size());
            }
            postDelayed(this, LOOP_DELAY);
        }
    };

    public BannerView(Context context) {
        this(context, null);
    }

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setViewList(List<View> viewList) {
        views.clear();
        views.addAll(viewList);
        for (View view : views) {
            view.setOnClickListener(v -> performClick());
        }
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return views.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View view = views.get(position);
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
    }

    /** Turns the automatic paging on or off. */
    public void startLoop(boolean loop) {
        this.loop = loop;
        removeCallbacks(next);
        if (loop) {
            postDelayed(next, LOOP_DELAY);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startLoop(loop);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(next);
        super.onDetachedFromWindow();
    }
}
