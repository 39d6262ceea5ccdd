package com.zl.newenergy.ui.fragment;

import android.support.v7.widget.RecyclerView;

import com.bumptech.glide.Glide;

/**
 * PersonCommunityFragment's list: pictures load while it rests and wait while it is flung (the
 * adapter's load-more row asks for the next page).
 */
class LoadMoreScrollListener extends RecyclerView.OnScrollListener {
    private final PersonCommunityFragment host;

    LoadMoreScrollListener(PersonCommunityFragment host) {
        this.host = host;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (newState == RecyclerView.SCROLL_STATE_SETTLING) {
            Glide.with(host).pauseRequests();
        } else {
            Glide.with(host).resumeRequests();
        }
    }
}
