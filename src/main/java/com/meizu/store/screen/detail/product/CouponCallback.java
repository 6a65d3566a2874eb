package com.meizu.store.screen.detail.product;

/**
 * Refreshes prices when a coupon is chosen or cleared; ignored while the view is detached.
 */
class CouponCallback implements DiscountCallback {

	final ProductDetailPresenterImpl presenter;

	CouponCallback(ProductDetailPresenterImpl presenter) {
		this.presenter = presenter;
	}

	@Override
	public void onTick(String couponText) {
		if (presenter.view.isAttachedToActivity()) {
			presenter.updatePriceDisplay();
			// Replaces the discount info that updatePriceDisplay just set with the text passed in.
			String summary = presenter.productModel.isDiscountActive() ? couponText
					: null;
			presenter.view.showDiscount(summary);
		}

	}

	@Override
	public void onFinish() {
		onTick(null);
	}
}
