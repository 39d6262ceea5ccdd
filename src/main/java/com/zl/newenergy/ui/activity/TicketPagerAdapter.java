/*
 * Pages TicketActivity's fragments with no titles, since its tab labels are drawn by
 * TicketIndicatorAdapter.
 */
package com.zl.newenergy.ui.activity;

import android.support.v4.app.FragmentManager;

/**
 * The coupon screen's three lists.
 */
class TicketPagerAdapter extends FragmentListPagerAdapter {

    TicketPagerAdapter(TicketActivity activity, FragmentManager fm) {
        super(fm, activity.mFragments, null);
    }
}
