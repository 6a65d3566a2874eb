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
	public void onDiscountSelected(String couponText) {
		if (presenter.view.isAttached()) {
			presenter.updatePriceDisplay();
			// Replaces the discount info that updatePriceDisplay just set with the text passed in.
			String summary = presenter.productModel.hasDiscount() ? couponText
					: null;
			presenter.view.setDiscountInfo(summary);
		}

	}

	@Override
	public void onDiscountCleared() {
		onDiscountSelected(null);
	}
}
