package com.zl.newenergy.ui.fragment;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import com.bumptech.glide.Glide;

/**
 * A community list (CommunityFragment's and PersonCommunityFragment's):
 * pictures load while it rests and wait while it is flung.
 */
class ScrollListener extends RecyclerView.OnScrollListener {
    private final Fragment host;

    ScrollListener(Fragment host) {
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
