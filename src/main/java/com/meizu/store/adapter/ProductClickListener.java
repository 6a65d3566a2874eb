/*
 * Called from a cell's click handler, on the UI thread, once per tap.
 */
package com.meizu.store.adapter;

import com.meizu.store.bean.productlist.ProductListItemBean;

/**
 * Receives the product tapped in a ProductAdapter grid.
 */
public interface ProductClickListener {
    void onProductClick(ProductListItemBean bean);
}
