package com.meizu.store.screen.detail.product;

import android.view.View;

class ProductFirstActionListener implements View.OnClickListener {
    final ProductFragment fragment;

    ProductFirstActionListener(ProductFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Buy from the page itself is source 0.
        fragment.presenter.onBuyClick(0);
    }
}
