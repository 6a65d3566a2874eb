/*
 * Relays the config widget's choices to the fragment's presenter. A package choice goes to
 * onPaClick, while a config item choice, a string id plus an int id, goes to the presenter's
 * onPackageSelected.
 */
package com.meizu.store.screen.detail.product;

import com.meizu.store.widget.view.ProductConfigListener;

class ProductSpecListener implements ProductConfigListener {
    final ProductFragment fragment;

    ProductSpecListener(ProductFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onPackageSelected(String itemId) {
        fragment.presenter.onPaClick(itemId);
    }

    @Override
    public void onConfigItemSelected(String configId, int itemId) {
        fragment.presenter.onPackageSelected(configId,itemId);
    }
}
