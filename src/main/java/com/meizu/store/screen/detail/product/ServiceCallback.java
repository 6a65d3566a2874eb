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
	public void onServiceInfo(String serviceInfo) {
		if(presenter.view.isAttached()){
			presenter.view.setServiceInfo(serviceInfo);
		}
	}

	@Override
	public void onServiceUpdated() {
		// Package info is cleared even when the view is detached. The button shown depends on sale
		// status.
		presenter.productModel.clearPackageInfo();
		if (presenter.view.isAttached()) {
			if (presenter.productModel.hasSaleStatus()) {
				presenter.view.showBuyButton();
			} else {
				presenter.view.showCartButton();
			}
		}
	}
}
