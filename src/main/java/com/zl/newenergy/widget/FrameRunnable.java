package com.zl.newenergy.widget;

/**
 * LoadingButton's ticker: while the button is loading, each tick redraws it with the next frame of
 * its dots.
 */
class FrameRunnable implements Runnable {
    private final LoadingButton button;

    FrameRunnable(LoadingButton button) {
        this.button = button;
    }

    @Override
    public void run() {
        if (button.isRunning()) {
            button.invalidate();
        }
    }
}
