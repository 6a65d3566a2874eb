/*
 * When the error view's retry button is clicked, reloads through the presenter, which shows
 * loading again and reposts the request.
 */
package com.meizu.store.screen.productlist;

import android.view.View;

class RetryClickListener implements View.OnClickListener {
    final ProductListFragment fragment;

    RetryClickListener(ProductListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        this.fragment.presenter.loadData();
    }
}
