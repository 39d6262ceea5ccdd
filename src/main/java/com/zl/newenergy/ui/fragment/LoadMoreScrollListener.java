package com.zl.newenergy.ui.fragment;

/**
 * PersonCommunityFragment's list: pictures load while it rests and wait while it is flung (the
 * adapter's load-more row asks for the next page).
 */
class LoadMoreScrollListener extends ScrollListener {

    LoadMoreScrollListener(PersonCommunityFragment host) {
        super(host);
    }
}
