/*
 * Click handler for one version row of the package version popup. It reports that row's package
 * and version to the callback, then closes the popup.
 */
package com.meizu.store.widget.view;

import android.view.View;

import com.meizu.store.bean.product.PackageItemBean;
import com.meizu.store.bean.product.PackageItemVersion;
import com.meizu.store.screen.packagechoose.PackageVersionListener;

class PackageVersionClickListener implements View.OnClickListener {
    
    final PackageVersionPopupWindow popup;
    final PackageVersionListener callback;
    final PackageItemBean bean;
    final PackageItemVersion version;
    
    PackageVersionClickListener(PackageVersionPopupWindow popupWindow, PackageVersionListener callback, PackageItemBean bean, PackageItemVersion version) {
        this.popup = popupWindow;
        this.callback = callback;
        this.bean = bean;
        this.version = version;
    }

    @Override
    public void onClick(View v) {
        // The callback runs before dismiss, so it receives the choice while the popup is still
        // showing.
        callback.onVersionSelected(bean, version);
        popup.dismiss();
    }

}
