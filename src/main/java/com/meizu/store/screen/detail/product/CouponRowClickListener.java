/*
 * Looks up the fragment's presenter on each tap, so the coupon tap goes to whichever presenter the
 * fragment holds at that moment.
 */
package com.meizu.store.screen.detail.product;

import android.view.View;

class CouponRowClickListener implements View.OnClickListener {
    final ProductFragment fragment;

    CouponRowClickListener(ProductFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Forwards the tap to the presenter's onCouponClick with no other work.
        fragment.presenter.onCouponClick();
    }
}
