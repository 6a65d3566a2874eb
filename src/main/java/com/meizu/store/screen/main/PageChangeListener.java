/*
 * Scroll progress and scroll-state changes are ignored; only the settled page reaches the
 * presenter, which then updates the highlighted tab.
 */
package com.meizu.store.screen.main;

import android.support.v4.view.ViewPager;

/**
 * Forwards the value from onPageSelected to onPageChanged, which maps 0..2 to pages.
 */
class PageChangeListener implements ViewPager.OnPageChangeListener {
    final Main2Activity activity;

    PageChangeListener(Main2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        // Fires both for swipes and for setCurrentItem calls from selectPage, so the tab highlight
        // follows either.
        activity.presenter.onPageChanged(position);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
