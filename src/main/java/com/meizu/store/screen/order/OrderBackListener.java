/*
 * Handles clicks on the order screen's action-bar back arrow by calling leave() on the fragment's
 * presenter.
 */
package com.meizu.store.screen.order;

import android.view.View;

class OrderBackListener implements View.OnClickListener {
    final ProductOrderFragment fragment;
    OrderBackListener(ProductOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.presenter.leave();
    }
}
