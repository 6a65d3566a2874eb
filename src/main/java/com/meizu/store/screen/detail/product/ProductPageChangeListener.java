package com.meizu.store.screen.detail.product;

import android.support.v4.view.fb;

class ProductPageChangeListener implements fb {
    final ProductFragment fragment;

    ProductPageChangeListener(ProductFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(int position) {
        // Only a(int) acts: it passes the position to selectTab so tabs follow swipes; the other
        // callbacks do nothing.
        fragment.selectTab(position);
    }

    @Override
    public void a(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void b(int state) {

    }
}
