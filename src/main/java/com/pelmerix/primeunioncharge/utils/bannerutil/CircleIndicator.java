/*
 * setViewPager builds the dots from the pager's page count and keeps them in step through a
 * page-change listener. select repaints every dot from scratch.
 */
package com.pelmerix.primeunioncharge.utils.bannerutil;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

/**
 * 轮播图下方的圆点指示器，一页一个点，当前页为白色
 */
public class CircleIndicator extends LinearLayout {

    public CircleIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    /**
     * The pager must already have its adapter. Dots are built from its count at this moment, so
     * pages added later get no dot until this is called again. Each call also adds one more
     * listener to the pager.
     */
    public void setViewPager(ViewPager viewPager) {
        removeAllViews();
        // The dot is 6dp across. At density 3 that is 18px with 9px margins on each side, so dot
        // centers sit 36px apart.
        int size = (int) (6 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < viewPager.getAdapter().getCount(); i++) {
            View dot = new View(getContext());
            LayoutParams params = new LayoutParams(size, size);
            params.setMargins(size / 2, 0, size / 2, 0);
            addView(dot, params);
        }
        select(viewPager.getCurrentItem());
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
    }

    private void select(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            // A new oval is made for each dot, so no two dots share a drawable and a color set on
            // one cannot change another.
            dot.setColor(i == position ? Color.WHITE : Color.GRAY);
            getChildAt(i).setBackground(dot);
        }
    }
}
