/*
 * Holds the fragment and reads its presenter field at tap time, not at construction, so a
 * presenter set after the listener is made still gets the call.
 */
package com.meizu.store.screen.detail.product;

import android.view.View;

class AddressClickListener implements View.OnClickListener {
    final ProductFragment fragment;

    AddressClickListener(ProductFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Forwards the tap to the presenter's onAddressClick with no other work.
        fragment.presenter.onAddressClick();
    }
}
