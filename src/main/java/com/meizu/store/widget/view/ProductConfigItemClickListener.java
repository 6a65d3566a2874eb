/*
 * Reports a click on a product config item to the ProductConfigLayout's listener, passing the
 * group's id and the item's id. Nothing happens while no listener is set.
 */
package com.meizu.store.widget.view;

import android.view.View;

import com.meizu.store.bean.product.ProductConfigBean;
import com.meizu.store.bean.product.ProductConfigItemBean;

class ProductConfigItemClickListener implements View.OnClickListener {
    
    final ProductConfigLayout layout;
    final ProductConfigBean bean;
    final String groupKey;
    final ProductConfigItemBean item;
    
    ProductConfigItemClickListener(ProductConfigLayout layout, ProductConfigBean bean, String groupKey, ProductConfigItemBean item) {
        this.layout = layout;
        this.bean = bean;
        this.groupKey = groupKey;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        if (layout.itemClickListener != null) {
            // For the package group, the listener first gets onPackageSelected with groupKey and
            // then still receives onConfigItemSelected, like any other group.
            if (ProductConfigBean.PACKAGE_ID.equals(bean.id)) {
                layout.itemClickListener.onPackageSelected(groupKey);
            }
            layout.itemClickListener.onConfigItemSelected(bean.id, item.id);
        }
    }

}
