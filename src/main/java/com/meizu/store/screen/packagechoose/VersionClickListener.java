/*
 * Click handler for a row's version box: it hands its package item to the adapter's select
 * listener and skips the call when no listener was set.
 */
package com.meizu.store.screen.packagechoose;

import android.view.View;

import com.meizu.store.bean.product.PackageItemBean;

class VersionClickListener implements View.OnClickListener {
    final PackageItemAdapter adapter;
    final PackageItemBean bean;

    VersionClickListener(PackageItemAdapter adapter, PackageItemBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View view) {
        if (adapter.selectListener != null) {
            adapter.selectListener.onItemSelected(bean);
        }
    }
}
