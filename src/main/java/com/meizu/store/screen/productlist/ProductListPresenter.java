/*
 * Actions the product list view sends to its presenter: loading data, item clicks, back and
 * applying the screen title.
 */
package com.meizu.store.screen.productlist;

import com.meizu.store.BasePresenter;
import com.meizu.store.bean.productlist.ProductListItemBean;

public interface ProductListPresenter extends BasePresenter{
    @Override
    void loadData();

    void onItemClick(ProductListItemBean item);

    void onBack();

    void applyTitle();
}
