package com.zl.newenergy.ui.activity;

/**
 * PersonHomeActivity's tabs: one title per entry of tabTitles; a tap shows that page.
 */
class PersonTabNavigatorAdapter extends LineTabNavigatorAdapter {

    PersonTabNavigatorAdapter(PersonHomeActivity host) {
        super(host.tabTitles, host.mVp, 15);
    }
}
