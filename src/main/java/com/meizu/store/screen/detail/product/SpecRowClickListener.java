/*
 * Turns each click into a call to onPackageClick on the product fragment's presenter, which is
 * read from the fragment when the click happens.
 */
package com.meizu.store.screen.detail.product;

import android.view.View;

/**
 * Click handler that forwards every tap to the presenter's spec row action.
 */
class SpecRowClickListener implements View.OnClickListener {
    final ProductFragment fragment;

    SpecRowClickListener(ProductFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.presenter.onPackageClick();
    }
}
