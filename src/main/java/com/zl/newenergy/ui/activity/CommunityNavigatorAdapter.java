package com.zl.newenergy.ui.activity;

/**
 * CommunityActivity's tabs: one title per entry of mTitles; a tap shows that page.
 */
class CommunityNavigatorAdapter extends LineTabNavigatorAdapter {

    CommunityNavigatorAdapter(CommunityActivity host) {
        super(host.mTitles, host.mVp, 16);
    }
}
