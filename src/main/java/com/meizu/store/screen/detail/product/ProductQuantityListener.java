package com.meizu.store.screen.detail.product;

import com.meizu.store.widget.view.OnActionListener;

class ProductQuantityListener implements OnActionListener {
    final ProductFragment fragment;

    ProductQuantityListener(ProductFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAction(int id) {
        // Action ids: 0 buys now, 1 shows the cart, 2 switches the presenter to page 1; any other
        // id is ignored.
        switch (id) {
            case 0:
                fragment.presenter.onBuyNow();
                break;
            case 1:
                fragment.presenter.onShowCart();
                break;
            case 2:
                fragment.presenter.onPageChanged(1);
                break;
            default:
                break;
        }
    }
}
