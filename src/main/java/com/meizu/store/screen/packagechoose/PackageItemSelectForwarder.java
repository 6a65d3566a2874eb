/*
 * Adapts PackageItemSelectListener to the fragment: each item selection from a row's version box
 * goes to the fragment's presenter.
 */
package com.meizu.store.screen.packagechoose;

import com.meizu.store.bean.product.PackageItemBean;

class PackageItemSelectForwarder implements PackageItemSelectListener {
    final PackageFragment fragment;

    PackageItemSelectForwarder(PackageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(PackageItemBean packageItemBean) {
        fragment.presenter.onItemSelected(packageItemBean);
    }
}
