package com.zl.newenergy.ui.activity;

import android.content.Context;
import android.graphics.Color;

import com.zl.newenergy.widget.ColorFlipPagerTitleView;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

/**
 * CommunityActivity's tabs: one title per entry of mTitles; a tap shows that page.
 */
class CommunityNavigatorAdapter extends CommonNavigatorAdapter {
    private final CommunityActivity host;

    CommunityNavigatorAdapter(CommunityActivity host) {
        this.host = host;
    }

    @Override
    public int getCount() {
        return host.mTitles.length;
    }

    @Override
    public IPagerTitleView getTitleView(Context context, int index) {
        ColorFlipPagerTitleView title = new ColorFlipPagerTitleView(context);
        title.setText(host.mTitles[index]);
        title.setTextSize(16);
        title.setNormalColor(Color.parseColor("#999999"));
        title.setSelectedColor(Color.parseColor("#333333"));
        title.setOnClickListener(v -> host.mVp.setCurrentItem(index));
        return title;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
        indicator.setLineWidth(UIUtil.dip2px(context, 16));
        indicator.setRoundRadius(UIUtil.dip2px(context, 2));
        indicator.setColors(Color.parseColor("#0680FE"));
        return indicator;
    }
}
