/*
 * On a tap, moves the fragment's pager to page 2 and selects tab 2, so pager and tabs show the
 * same index.
 */
package com.meizu.store.screen.detail.product;

import android.view.View;

class ProductTabTwoClickListener implements View.OnClickListener {
    final ProductFragment fragment;

    ProductTabTwoClickListener(ProductFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.pager.setCurrentItem(2);
        fragment.selectTab(2);
    }
}
