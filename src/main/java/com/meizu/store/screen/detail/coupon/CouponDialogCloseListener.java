/*
 * Click listener for the popup's close image; each click dismisses the given coupon dialog.
 */
package com.meizu.store.screen.detail.coupon;

import android.view.View;

class CouponDialogCloseListener implements View.OnClickListener {

    final CouponDialog dialog;

    CouponDialogCloseListener(CouponDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
