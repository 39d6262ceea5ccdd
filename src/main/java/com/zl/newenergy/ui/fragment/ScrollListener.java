package com.zl.newenergy.ui.fragment;

import android.support.v7.widget.RecyclerView;

import com.bumptech.glide.Glide;

/**
 * CommunityFragment's list: pictures load while it rests and wait while it is flung.
 */
class ScrollListener extends RecyclerView.OnScrollListener {
    private final CommunityFragment host;

    ScrollListener(CommunityFragment host) {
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
