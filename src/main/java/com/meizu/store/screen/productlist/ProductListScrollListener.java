/*
 * Records in scrolledDown whether the latest scroll step moved down (dy > 0); a zero or upward
 * step clears it.
 */
package com.meizu.store.screen.productlist;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

class ProductListScrollListener extends RecyclerView.OnScrollListener {
    final ProductListFragment fragment;
    boolean scrolledDown;

    ProductListScrollListener(ProductListFragment fragment) {
        this.scrolledDown = false;
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // The cast holds for the fragment's GridLayoutManager, since that is a subclass of
        // LinearLayoutManager.
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            layoutManager.findLastVisibleItemPosition();
            layoutManager.getItemCount();
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // A positive dy means the content moved toward its end, and dy 0 counts as not scrolled
        // down.
        if (dy > 0) {
            scrolledDown = true;
        } else {
            scrolledDown = false;
        }
    }
}
