/*
 * Stores each sale-status reply on the presenter, sets the purchase state from its active status
 * and redraws the buy buttons from it. A failed request only shows the buy-now button and keeps
 * the previous saleStatus.
 */
package com.meizu.store.screen.detail.product;

import com.meizu.store.bean.detail.SaleStatusBean;
import com.meizu.store.callback.ResponseListener;

class SaleStatusCallback implements ResponseListener<SaleStatusBean> {

	final ProductDetailPresenterImpl presenter;

	SaleStatusCallback(ProductDetailPresenterImpl presenter) {
		this.presenter = presenter;
	}

	@Override
	public void onSuccess(SaleStatusBean response) {
		presenter.saleStatus = response;
		presenter.view.setPurchaseState( presenter.productModel.isUnderShelfStatus(response
				.getActiveStatus()));
		presenter.updateActionButtons();
	}

	@Override
	public void onFailure(String errorCode, String errorMsg) {
		presenter.view.showBuyNowButton();
	}
}
