package com.zl.newenergy.ui.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * The filter action acts on the unused coupons only, so it shows on that tab alone.
 */
class TicketPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    private final TicketActivity activity;

    TicketPageChangeListener(TicketActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        activity.getSubTitleView().setVisibility(position == 0 ? View.VISIBLE : View.INVISIBLE);
    }
}
