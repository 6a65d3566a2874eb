package com.meizu.store.screen.detail.product;

import android.view.View;

class ProductFirstActionListener implements View.OnClickListener {
    final ProductFragment fragment;

    ProductFirstActionListener(ProductFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Always requests page 0, whichever view was tapped.
        fragment.presenter.onPageChanged(0);
    }
}
