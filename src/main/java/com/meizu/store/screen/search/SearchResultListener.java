/*
 * Receives the outcome of a search request for SearchPresenter and writes into the presenter's
 * shared state: searchResponse, the products list and the view. On success with code 6000 it maps
 * each reply item to a ProductListItemBean, then replaces or extends products according to the
 * presenter's loadingMore flag. On failure it shows an error view whose retry reads that same
 * state.
 */
package com.meizu.store.screen.search;

import com.meizu.store.bean.productlist.ProductListItemBean;
import com.meizu.store.callback.ResponseListener;
import com.meizu.store.net.response.productlist.ProductListItem;
import com.meizu.store.net.response.search.SearchResultResponse;
import com.meizu.store.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Handles a search reply and merges its items into the presenter's product list, which the retry
 * listener also reads through this callback.
 */
class SearchResultListener implements ResponseListener<SearchResultResponse> {
    final SearchPresenter presenter;

    SearchResultListener(SearchPresenter searchPresenter) {
        this.presenter = searchPresenter;
    }

    @Override
    public void onSuccess(SearchResultResponse response) {
        // Stored before the code check, so the presenter keeps the latest reply even when the code
        // is not 6000.
        this.presenter.searchResponse = response;
        // 6000 marks a successful search response
        if (this.presenter.searchResponse.getCode() == 6000) {
            // Each bean copies only the image URL, title, price and detail request of its reply
            // item, in the order the reply gives them.
            List<ProductListItemBean> list = new ArrayList<>();
            if (this.presenter.searchResponse.getItems() != null) {
                for (ProductListItem one : this.presenter.searchResponse.getItems()) {
                    ProductListItemBean item = new ProductListItemBean();
                    item.setImgUrl(one.getImgurl());
                    item.setTitle(one.getTitle());
                    item.setPrice(one.getPrice());
                    item.setDetailRequest(one.getRequest());
                    list.add(item);
                }
                // A fresh search replaces the list and a next-page load appends to it, so
                // loadingMore must be set before the request that leads here.
                if (!this.presenter.loadingMore) {
                    this.presenter.products.clear();
                }
                this.presenter.products.addAll(list);
                // The whole accumulated list is shown, not just this page: with 20 products
                // already held and 20 new items on a next-page load, 40 are passed.
                this.presenter.view.showResults(this.presenter.products, this.presenter.searchResponse.getText());
                // Reached only when the reply carries items. A successful reply with null items
                // leaves the screen as it was.
                this.presenter.view.hideLoading();
                return;
            }
            return;
        }
        // Any other code is only logged, and the view and its loading state are left as they were.
        LogUtil.error("erro Code" + this.presenter.searchResponse.getCode());
    }

    @Override
    public void onFailure(String errorCode, String errorMsg) {
        if (this.presenter.view.isActive()) {
            // The retry listener repeats whichever request failed, using loadingMore to tell the
            // two apart.
            this.presenter.view.showError(new SearchRetryListener(this));
        }
    }
}
