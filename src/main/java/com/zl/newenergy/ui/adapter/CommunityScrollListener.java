package com.zl.newenergy.ui.adapter;

import android.support.v7.widget.RecyclerView;

import com.bumptech.glide.Glide;

/**
 * The avatar grid of a CommunityAdapter row: avatars load while it rests and wait while it is
 * flung.
 */
class CommunityScrollListener extends RecyclerView.OnScrollListener {
    private final CommunityAdapter adapter;

    CommunityScrollListener(CommunityAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (newState == RecyclerView.SCROLL_STATE_SETTLING) {
            Glide.with(recyclerView).pauseRequests();
        } else {
            Glide.with(recyclerView).resumeRequests();
        }
    }
}
