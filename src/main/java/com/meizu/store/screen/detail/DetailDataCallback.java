/*
 * Turns a product detail response into one view state: error for a null result or a failed
 * request, empty when the product is not enabled, and otherwise the detail followed by the content
 * state. Successful results that arrive after the view has gone inactive are dropped.
 */
package com.meizu.store.screen.detail;

import com.meizu.store.bean.product.ProductDetailBean;
import com.meizu.store.callback.ResponseListener;

class DetailDataCallback implements ResponseListener<ProductDetailBean> {

    final DetailPresenterImpl presenter;

    DetailDataCallback(DetailPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(ProductDetailBean data) {
        // When isActive returns false, the response is dropped and nothing is shown.
        if (!presenter.view.isActive()) {
            return;
        }
        if (data == null) {
            presenter.view.showError();
        } else if (!data.enable) {
            presenter.view.showEmpty();
        } else {
            presenter.view.showDetail(data);
            presenter.view.showContent();
        }
    }

    @Override
    public void onFailure(String errorCode, String errorMsg) {
        presenter.view.showError();
    }
}
