/*
 * Callback from the version popup carrying the package item and the version chosen for it.
 */
package com.meizu.store.screen.packagechoose;

import com.meizu.store.bean.product.PackageItemBean;
import com.meizu.store.bean.product.PackageItemVersion;

public interface PackageVersionListener {
    void onVersionSelected(PackageItemBean packageItem, PackageItemVersion packageItemVersion);
}
