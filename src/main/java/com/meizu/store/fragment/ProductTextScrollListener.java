/*
 * Tracks how far the text detail list has scrolled by adding each vertical delta to the fragment's
 * scrollOffset. The delta is positive when scrolling toward later rows; the sum is only added to
 * here, never reset.
 */
package com.meizu.store.fragment;

import android.support.v7.widget.RecyclerView;

class ProductTextScrollListener extends RecyclerView.OnScrollListener {
    final ProductTextDetailFragment fragment;

    ProductTextScrollListener(ProductTextDetailFragment productTextDetailFragment) {
        super();
        this.fragment = productTextDetailFragment;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        fragment.scrollOffset += dy;
    }
}
