package com.sollevia.fastlib.widget;

import android.view.View;
import android.view.ViewParent;

/**
 * A tap on a banner page: reports the item shown there to the banner's page listener, if one is
 * set.
 */
class BannerItemClickListener implements View.OnClickListener {
    private final BannerLayout.BannerPagerAdapter adapter;
    private final int position;

    BannerItemClickListener(BannerLayout.BannerPagerAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        ViewParent parent = v.getParent();
        while (parent != null && !(parent instanceof BannerLayout)) parent = parent.getParent();
        if (parent == null || adapter.getCount() == 0) return;
        BannerLayout banner = (BannerLayout) parent;
        if (banner.pageListener != null) banner.pageListener.onPageSelected(position % banner.itemCount);
    }
}
