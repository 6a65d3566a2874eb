/*
 * Relays a version chosen in the popup to the presenter, then calls notifyDataSetChanged on the
 * pager adapter, which rebuilds every page with the new selection.
 */
package com.meizu.store.screen.packagechoose;

import com.meizu.store.bean.product.PackageItemBean;
import com.meizu.store.bean.product.PackageItemVersion;

class PackageVersionForwarder implements PackageVersionListener {
    final PackageFragment fragment;

    PackageVersionForwarder(PackageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onVersionSelected(PackageItemBean packageItem, PackageItemVersion packageItemVersion) {
        fragment.presenter.onVersionSelected(packageItem, packageItemVersion);
        fragment.pagerAdapter.notifyDataSetChanged();
    }
}
