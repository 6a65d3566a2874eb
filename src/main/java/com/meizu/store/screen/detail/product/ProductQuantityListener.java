/*
 * Maps the widget's numeric action ids onto calls on the owning fragment's presenter. The
 * presenter is read from the fragment at each event, so whichever presenter the fragment holds at
 * that moment receives the call.
 */
package com.meizu.store.screen.detail.product;

import com.meizu.store.widget.view.OnActionListener;

class ProductQuantityListener implements OnActionListener {
    final ProductFragment fragment;

    ProductQuantityListener(ProductFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAction(int id) {
        // Action ids: 0 minus, 1 plus, 2 confirm (buy from the popup, source 1); any other id is
        // ignored.
        switch (id) {
            case 0:
                fragment.presenter.onQuantityDecrease();
                break;
            case 1:
                fragment.presenter.onQuantityIncrease();
                break;
            case 2:
                fragment.presenter.onBuyClick(1);
                break;
            default:
                break;
        }
    }
}
