/*
 * Builds the tab strip for a ViewPager. getCount sizes it to the titles array, getTitleView makes
 * one colour-flipping title per index that moves the pager to its page when tapped, and
 * getIndicator draws a single rounded line under the selected tab. The titles array and the pager
 * are held by reference, so the screen and this adapter share them.
 */
package com.zl.newenergy.ui.activity;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.ViewPager;

import com.zl.newenergy.widget.ColorFlipPagerTitleView;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

/**
 * A screen's tabs: one grey title per entry of its titles (dark when selected) over a short blue
 * line; a tap shows that page.
 */
class LineTabNavigatorAdapter extends CommonNavigatorAdapter {
    private final String[] titles;
    private final ViewPager pager;
    /**
     * Text size applied to every title alike.
     */
    private final float textSize;

    LineTabNavigatorAdapter(String[] titles, ViewPager pager, float textSize) {
        this.titles = titles;
        this.pager = pager;
        this.textSize = textSize;
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public IPagerTitleView getTitleView(Context context, int index) {
        ColorFlipPagerTitleView title = new ColorFlipPagerTitleView(context);
        title.setText(titles[index]);
        title.setTextSize(textSize);
        title.setNormalColor(Color.parseColor("#999999"));
        title.setSelectedColor(Color.parseColor("#333333"));
        // The lambda captures index, so each title moves the pager to its own page.
        title.setOnClickListener(v -> pager.setCurrentItem(index));
        return title;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        // MODE_EXACTLY makes the line the fixed width set below rather than the width of the
        // title.
        indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
        // dip2px converts to pixels for this screen's density; for example, 16dp becomes 32px at
        // density 2.
        indicator.setLineWidth(UIUtil.dip2px(context, 16));
        indicator.setRoundRadius(UIUtil.dip2px(context, 2));
        indicator.setColors(Color.parseColor("#0680FE"));
        return indicator;
    }
}
