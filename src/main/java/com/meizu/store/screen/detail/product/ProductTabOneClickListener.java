/*
 * On a tap, moves the fragment's pager to page 1 and selects tab 1, so pager and tabs show the
 * same index.
 */
package com.meizu.store.screen.detail.product;

import android.view.View;

class ProductTabOneClickListener implements View.OnClickListener {
    final ProductFragment fragment;

    ProductTabOneClickListener(ProductFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.pager.setCurrentItem(1);
        fragment.selectTab(1);
    }
}
