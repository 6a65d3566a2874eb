package com.meizu.store.screen.detail.product;

import com.meizu.store.widget.view.OnCloseListener;

/**
 * Forwards the widget's close event to the presenter's onPaCloseClick without other work.
 */
class ProductCartSheetListener implements OnCloseListener {
    final ProductFragment fragment;

    ProductCartSheetListener(ProductFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClose() {
        fragment.presenter.onPaCloseClick();
    }
}
