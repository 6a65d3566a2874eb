/*
 * Adapts ProductAdapter to the list screen: it wraps the item-click listener in a
 * ProductClickListener and exposes addProducts as setData.
 */
package com.meizu.store.adapter;

import android.content.Context;

import com.meizu.store.bean.productlist.ProductListItemBean;

import java.util.List;

/**
 * The product grid of the product list screen: a ProductAdapter whose taps go to a
 * ProductListItemClickListener.
 */
public class ProductListAdapter extends ProductAdapter {

    public ProductListAdapter(Context context, final ProductListItemClickListener listener) {
        super(context, new ProductClickListener() {
            @Override
            public void onProductClick(ProductListItemBean bean) {
                listener.onItemClick(bean);
            }
        });
    }

    /**
     * Like addProducts, it does not redraw; call refresh afterwards.
     */
    public void setData(List<ProductListItemBean> data, boolean append) {
        addProducts(data, append);
    }
}
