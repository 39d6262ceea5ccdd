/*
 * Supplies CarInsureActivity's tab strip: a plain title per entry of activity.titles, dark grey
 * normally and green when selected, plus a 2dp green line as wide as the text. A tap selects the
 * matching page of activity.mVp, so titles and pages must keep the same order and count.
 */
package com.zl.newenergy.ui.activity;

import android.content.Context;
import android.graphics.Color;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * CarInsureActivity's tab titles: one per page, a tap turns the pager to it.
 */
class TitleAdapter extends CommonNavigatorAdapter {
    /**
     * One green is shared by the selected title and the indicator line, so the two always match;
     * it is parsed once, when the class loads.
     */
    private static final int SELECTED = Color.parseColor("#1AAD6D");
    private final CarInsureActivity activity;

    TitleAdapter(CarInsureActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return activity.titles.length;
    }

    @Override
    public IPagerTitleView getTitleView(Context context, int index) {
        SimplePagerTitleView title = new SimplePagerTitleView(context);
        title.setText(activity.titles[index]);
        title.setNormalColor(Color.parseColor("#333333"));
        title.setSelectedColor(SELECTED);
        title.setOnClickListener(v -> activity.mVp.setCurrentItem(index));
        return title;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
        // dip2px turns 2dp into pixels for the screen's density, so at density 2.0 the line is 4px
        // tall.
        indicator.setLineHeight(UIUtil.dip2px(context, 2));
        indicator.setColors(SELECTED);
        return indicator;
    }
}
