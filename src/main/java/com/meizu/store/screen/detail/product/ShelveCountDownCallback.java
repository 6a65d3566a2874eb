/*
 * Shows the status text on each shelve tick while the view is attached. On finish it marks the
 * model as on shelf, then picks the buy-now or add-to-cart button. It reaches into presenter.view
 * and presenter.productModel directly.
 */
package com.meizu.store.screen.detail.product;

/**
 * Shows the shelve countdown on each tick, and puts the item on shelf when it ends.
 */
class ShelveCountDownCallback implements ShelveCallback {
	final ProductDetailPresenterImpl presenter;

	ShelveCountDownCallback(ProductDetailPresenterImpl presenter) {
		this.presenter = presenter;
	}

	@Override
	public void onTick(String countDownText) {
		// Ticks while detached are dropped, not queued, so the first tick after reattaching shows
		// the current text.
		if(presenter.view.isAttachedToActivity()){
			presenter.view.showStatus(countDownText);
		}
	}

	@Override
	public void onFinish() {
		// The item is put on shelf even when the view is detached. The button shown depends on sale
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
