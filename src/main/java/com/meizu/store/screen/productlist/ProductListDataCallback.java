/*
 * Handles the product list response. If the fragment is still attached, it takes the title from
 * the response name, turns each item into a ProductListItemBean and replaces the shown list. A
 * failure shows the error view, whose retry button reloads.
 */
package com.meizu.store.screen.productlist;

import com.meizu.store.bean.productlist.ProductListDataBean;
import com.meizu.store.bean.productlist.ProductListItemBean;
import com.meizu.store.callback.ResponseListener;
import com.meizu.store.net.response.productlist.ProductListItem;
import com.meizu.store.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

class ProductListDataCallback implements ResponseListener<ProductListDataBean> {

    final ProductListPresenterImpl presenter;

    ProductListDataCallback(ProductListPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(final ProductListDataBean data) {
        // The response can arrive after the fragment is detached, and touching its views then
        // would fail, so both paths check isAlive first.
        if (presenter.view.isAlive()) {
            // An empty name keeps the title taken from the launching intent.
            if (StringUtil.isNotEmpty(data.getName())) {
                presenter.view.setTitle(data.getName());
            }

            List<ProductListItemBean> items = new ArrayList<>();
            // Each response item is copied into a view bean. A reply without items shows none.
            for (ProductListItem item : data
                    .getItems() != null ? data.getItems() : new ArrayList<ProductListItem>()) {
                ProductListItemBean bean = new ProductListItemBean();
                bean.setImgUrl(item.getImgurl());
                bean.setTitle(item.getTitle());
                bean.setPrice(item.getPrice());
                bean.setDetailRequest(item.getRequest());

                items.add(bean);
            }
            // append is false, so each load replaces the list and a retry does not duplicate rows.
            presenter.view.showItems(items, false);
            presenter.view.hideLoading();

        }

    }

    @Override
    public void onFailure(String url, String error) {
        if (presenter.view.isAlive()) {
            presenter.view.showError();
        }

    }

}
