/*
 * Sends a click to the fragment's presenter onBack. The presenter field is read at click time, so
 * it must be set by then.
 */
package com.meizu.store.screen.productlist;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final ProductListFragment fragment;

    BackClickListener(ProductListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        this.fragment.presenter.onBack();
    }
}
