/*
 * Handles the button of the dialog shown when encoding order parameters fails, by calling the
 * presenter's leave().
 */
package com.meizu.store.screen.order;

import android.view.View;

class OrderConfirmListener implements View.OnClickListener {
    final ProductOrderFragment fragment;
    OrderConfirmListener(ProductOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.presenter.leave();
    }
}
