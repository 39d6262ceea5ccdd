package com.zl.newenergy.ui.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * CommunityActivity's pager: the area choice (全国/同城) filters the square only, so it shows on
 * that tab alone.
 */
class CommunityPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    private final CommunityActivity host;

    CommunityPageChangeListener(CommunityActivity host) {
        this.host = host;
    }

    @Override
    public void onPageSelected(int position) {
        host.mTvArea.setVisibility(position == 1 ? View.VISIBLE : View.INVISIBLE);
    }
}
