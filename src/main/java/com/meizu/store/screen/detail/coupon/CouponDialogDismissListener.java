package com.meizu.store.screen.detail.coupon;

import android.widget.PopupWindow;

/**
 * Detaches the presenter, then notifies the dismiss listener set on the dialog.
 */
class CouponDialogDismissListener implements PopupWindow.OnDismissListener {

    final CouponDialog dialog;

    CouponDialogDismissListener(CouponDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onDismiss() {
        // Detaching first cancels pending claims and clears the view reference before the caller
        // is told.
        dialog.presenter.detach();

        if (dialog.dismissListener != null) {
            dialog.dismissListener.onDismiss();
        }
    }
}
