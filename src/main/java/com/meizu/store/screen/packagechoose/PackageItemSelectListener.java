/*
 * Callback fired when a package item row's version box is tapped.
 */
package com.meizu.store.screen.packagechoose;

import com.meizu.store.bean.product.PackageItemBean;

public interface PackageItemSelectListener {
    void onItemSelected(PackageItemBean itemBean);
}
