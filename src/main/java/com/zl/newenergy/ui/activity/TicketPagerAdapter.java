package com.zl.newenergy.ui.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

/**
 * The coupon screen's three lists.
 */
class TicketPagerAdapter extends FragmentPagerAdapter {
    private final TicketActivity activity;

    TicketPagerAdapter(TicketActivity activity, FragmentManager fm) {
        super(fm);
        this.activity = activity;
    }

    @Override
    public Fragment getItem(int position) {
        return activity.mFragments.get(position);
    }

    @Override
    public int getCount() {
        return activity.mFragments.size();
    }
}
