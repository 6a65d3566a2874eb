/*
 * Gets the same product object the tapped grid cell was bound to.
 */
package com.meizu.store.adapter;

import com.meizu.store.bean.productlist.ProductListItemBean;

/**
 * Receives the product tapped in a ProductListAdapter grid.
 */
public interface ProductListItemClickListener {
    void onItemClick(ProductListItemBean item);
}
