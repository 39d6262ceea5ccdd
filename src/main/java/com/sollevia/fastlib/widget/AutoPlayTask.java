package com.sollevia.fastlib.widget;

/**
 * One auto-play step of a BannerLayout: shows the next page and schedules the following step.
 */
class AutoPlayTask implements Runnable {
    private final BannerLayout banner;

    AutoPlayTask(BannerLayout banner) {
        this.banner = banner;
    }

    @Override
    public void run() {
        banner.viewPager.setCurrentItem(banner.viewPager.getCurrentItem() + 1, true);
        banner.startAutoPlay();
    }
}
