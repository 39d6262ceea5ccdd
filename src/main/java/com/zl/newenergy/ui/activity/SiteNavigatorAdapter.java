/*
 * Builds the tab strip of SiteDetailActivity from its titles array: one colour-flipping title per
 * entry and a blue line under the selected tab. Titles and pager are read from the activity's
 * fields on each call, so titles must be set and mVp bound before the navigator asks for views.
 */
package com.zl.newenergy.ui.activity;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;

import com.pelmerix.primeunioncharge.R;
import com.zl.newenergy.widget.ColorFlipPagerTitleView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

/**
 * SiteDetailActivity's tab titles; a tapped title turns its page.
 */
class SiteNavigatorAdapter extends CommonNavigatorAdapter {
    private final SiteDetailActivity activity;

    SiteNavigatorAdapter(SiteDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // The tab count follows titles.length, so it must equal the pager's page count for tabs
        // and pages to line up.
        return activity.titles.length;
    }

    @Override
    public IPagerTitleView getTitleView(Context context, int index) {
        ColorFlipPagerTitleView titleView = new ColorFlipPagerTitleView(context);
        titleView.setText(activity.titles[index]);
        titleView.setNormalColor(ContextCompat.getColor(context, R.color.text9));
        titleView.setSelectedColor(ContextCompat.getColor(context, R.color.text3));
        // Each view captures its own index, so each title turns the pager to its own page.
        titleView.setOnClickListener(v -> activity.mVp.setCurrentItem(index));
        return titleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
        indicator.setColors(Color.parseColor("#008DFF"));
        return indicator;
    }
}
