/*
 * Draws TicketActivity's coupon tabs from its tabTitles array, grey when idle and blue when
 * selected, with a blue line sized to the text. Titles are read from activity.tabTitles on every
 * getTitleView, so replacing that array and notifying the navigator's adapter, as
 * TicketListObserver does, redraws the counts.
 */
package com.zl.newenergy.ui.activity;

import android.content.Context;
import android.graphics.Color;

import com.zl.newenergy.widget.ColorFlipPagerTitleView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

/**
 * The coupon screen's tab titles (with their counts); a tap turns the pager to that tab.
 */
class TicketIndicatorAdapter extends CommonNavigatorAdapter {
    private final TicketActivity activity;

    TicketIndicatorAdapter(TicketActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // The count comes from the current tabTitles, so a replaced array of another length
        // changes the number of tabs after a notify.
        return activity.tabTitles.length;
    }

    @Override
    public IPagerTitleView getTitleView(Context context, int index) {
        ColorFlipPagerTitleView title = new ColorFlipPagerTitleView(context);
        title.setText(activity.tabTitles[index]);
        title.setNormalColor(Color.parseColor("#666666"));
        title.setSelectedColor(Color.parseColor("#0680FE"));
        // Each title captures its own index and selects that pager page when tapped.
        title.setOnClickListener(v -> activity.mVp.setCurrentItem(index));
        return title;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
        indicator.setColors(Color.parseColor("#0680FE"));
        return indicator;
    }
}
