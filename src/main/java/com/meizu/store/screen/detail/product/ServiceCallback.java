package com.meizu.store.screen.detail.product;

/**
 * Pushes service info to the view and resets the package after a service change.
 */
class ServiceCallback implements ServiceInfoCallback {
	final ProductDetailPresenterImpl presenter;

	ServiceCallback(ProductDetailPresenterImpl presenter) {
		this.presenter = presenter;
	}

	@Override
	public void onTick(String serviceInfo) {
		if(presenter.view.isAttachedToActivity()){
			presenter.view.showStatus(serviceInfo);
		}
	}

	@Override
	public void onFinish() {
		// Package info is cleared even when the view is detached. The button shown depends on sale
		// status.
		presenter.productModel.setOnShelves();
		if (presenter.view.isAttachedToActivity()) {
			if (presenter.productModel.isPanicBuy()) {
				presenter.view.showBuyNowButton();
			} else {
				presenter.view.showAddToCartButton();
			}
		}
	}
}
