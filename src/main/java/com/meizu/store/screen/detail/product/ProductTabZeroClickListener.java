/*
 * On a tap, moves the fragment's pager to page 0 and selects tab 0, so pager and tabs show the
 * same index.
 */
package com.meizu.store.screen.detail.product;

import android.view.View;

class ProductTabZeroClickListener implements View.OnClickListener {
    final ProductFragment fragment;

    ProductTabZeroClickListener(ProductFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.pager.setCurrentItem(0);
        fragment.selectTab(0);
    }
}
