package com.meizu.store.screen.packagechoose;

import com.meizu.store.BasePresenter;
import com.meizu.store.bean.product.PackageItemBean;
import com.meizu.store.bean.product.PackageItemVersion;

/**
 * Receives every user action from PackageFragment. onBack comes from the action bar arrow, and
 * onConfirm from the action button.
 */
public interface PackagePresenter extends BasePresenter {
    void onPageSelected(int position);

    void onItemSelected(PackageItemBean packageItemBean);

    void onVersionSelected(PackageItemBean packageItem, PackageItemVersion versionItem);

    void onConfirm();

    void onBack();
}
