/*
 * Pauses a banner's auto play during a press or drag and restarts it on release or cancel, working
 * only through BannerLayout's stopAutoPlay and startAutoPlay.
 */
package com.sollevia.fastlib.widget;

import android.view.MotionEvent;
import android.view.View;

/**
 * Pauses the banner's auto play while a finger is on it.
 */
class BannerTouchListener implements View.OnTouchListener {
    private final BannerLayout banner;

    BannerTouchListener(BannerLayout banner) {
        this.banner = banner;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                banner.stopAutoPlay();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Stopping before starting means the restart begins from a stopped state, whatever
                // a move left behind.
                banner.stopAutoPlay();
                banner.startAutoPlay();
                break;
            default:
                break;
        }
        // Returning false leaves the event unconsumed, so the pager still receives the swipe.
        return false;
    }
}
