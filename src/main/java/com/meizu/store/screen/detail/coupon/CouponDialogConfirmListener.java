/*
 * Click listener for the confirm button; it only dismisses the dialog and claims nothing.
 */
package com.meizu.store.screen.detail.coupon;

import android.view.View;

class CouponDialogConfirmListener implements View.OnClickListener {

    final CouponDialog dialog;

    CouponDialogConfirmListener(CouponDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
