package com.meizu.store.screen.detail.product;

import android.view.View;

class ProductFooterClickListener implements View.OnClickListener {
    final ProductFragment fragment;

    ProductFooterClickListener(ProductFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Forwards footer taps to the presenter's onServiceClick with no other work.
        fragment.presenter.onServiceClick();
    }
}
