/*
 * View contract that PackagePresenter drives and PackageFragment implements. The presenter pushes
 * pager contents, header texts and the action button's label and enabled state into it, and asks
 * it to open a version picker or close the page.
 */
package com.meizu.store.screen.packagechoose;

import android.app.Activity;
import android.content.Context;

import com.meizu.store.BaseView;
import com.meizu.store.bean.product.PackageItemBean;
import com.meizu.store.bean.product.PackageSerializableBean;
import com.meizu.store.net.response.product.ProductDiscountItem;
import com.meizu.store.net.response.product.ProductSpuItem;

import java.util.List;
import java.util.Map;

public interface PackageView extends BaseView<PackagePresenter> {
    Activity currentActivity();

    void showVersionPopup(PackageItemBean packageItem);

    /**
     * sellingPoint is the prefix of the discountMap keys, followed by '+' and the package id.
     */
    void showPackages(ProductSpuItem spuItem, List<PackageSerializableBean> packageBeanList, int count,
                      String title, int currentIndex, String sellingPoint, Map<String, ProductDiscountItem> discountMap);

    void setActionButton(String actionStr, boolean actionEnabled);

    void closePage();

    void setTitle(String titleStr);

    void setSubtitle(String subtitleStr);

    Context getContext();
}
