package com.sollevia.fastlib.widget;

import android.support.v4.view.ViewPager;

/**
 * Keeps the banner's current item and its indicator dots in step with the pager.
 */
class BannerPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    private final BannerLayout banner;

    BannerPageChangeListener(BannerLayout banner) {
        this.banner = banner;
    }

    @Override
    public void onPageSelected(int position) {
        if (banner.itemCount == 0) return;
        banner.currentPosition = position % banner.itemCount;
        banner.setCurrentPoint(banner.currentPosition);
    }
}
