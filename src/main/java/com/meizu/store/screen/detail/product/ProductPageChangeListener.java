package com.meizu.store.screen.detail.product;

import android.support.v4.view.ViewPager;

class ProductPageChangeListener implements ViewPager.OnPageChangeListener {
    final ProductFragment fragment;

    ProductPageChangeListener(ProductFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageSelected(int position) {
        // Only onPageSelected acts: it passes the position to selectTab so tabs follow swipes; the other
        // callbacks do nothing.
        fragment.selectTab(position);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
