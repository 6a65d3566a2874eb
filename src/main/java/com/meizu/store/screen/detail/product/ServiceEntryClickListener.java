/*
 * Reads fragment.presenter at tap time and keeps no state besides the fragment.
 */
package com.meizu.store.screen.detail.product;

import android.view.View;

class ServiceEntryClickListener implements View.OnClickListener {
    final ProductFragment fragment;

    ServiceEntryClickListener(ProductFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Forwards service entry taps to the presenter's onServiceClick with no other work.
        fragment.presenter.onServiceClick();
    }
}
