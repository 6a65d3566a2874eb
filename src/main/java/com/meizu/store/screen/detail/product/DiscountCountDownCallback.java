/*
 * Lets the discount timer drive the presenter. Each tick refreshes prices and then overwrites the
 * discount line; onFinish reuses the tick path with null text. It reads the presenter's view and
 * productModel fields directly, so it shares their state.
 */
package com.meizu.store.screen.detail.product;

/**
 * Refreshes prices on each discount countdown tick and at its end; ignored while the view is
 * detached.
 */
class DiscountCountDownCallback implements DiscountCallback {

	final ProductDetailPresenterImpl presenter;

	DiscountCountDownCallback(ProductDetailPresenterImpl presenter) {
		this.presenter = presenter;
	}

	@Override
	public void onTick(String countDownText) {
		if (presenter.view.isAttachedToActivity()) {
			presenter.updatePriceDisplay();
			// Replaces the discount info that updatePriceDisplay just set with the text passed in.
			String summary = presenter.productModel.isDiscountActive() ? countDownText
					: null;
			presenter.view.showDiscount(summary);
		}

	}

	@Override
	public void onFinish() {
		// With null text, both branches of the summary choice give null, so after the refresh the
		// discount line is always cleared, even if the discount is still active.
		onTick(null);
	}
}
