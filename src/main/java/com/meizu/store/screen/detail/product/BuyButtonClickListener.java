/*
 * Reads fragment.presenter on each tap and always reports source 0, whatever view was tapped.
 */
package com.meizu.store.screen.detail.product;

import android.view.View;

class BuyButtonClickListener implements View.OnClickListener {
    final ProductFragment fragment;

    BuyButtonClickListener(ProductFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Buy from the page itself is source 0.
        fragment.presenter.onBuyClick(0);
    }
}
