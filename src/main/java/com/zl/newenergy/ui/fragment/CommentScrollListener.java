package com.zl.newenergy.ui.fragment;

import android.support.v7.widget.RecyclerView;

import com.bumptech.glide.Glide;

/**
 * SiteCommentFragment's list: picture loads wait while the list scrolls and go on once it rests.
 */
class CommentScrollListener extends RecyclerView.OnScrollListener {
    private final SiteCommentFragment fragment;

    CommentScrollListener(SiteCommentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (fragment.getActivity() == null) {
            return;
        }
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            Glide.with(fragment).resumeRequests();
        } else {
            Glide.with(fragment).pauseRequests();
        }
    }
}
