package com.meizu.store.screen.detail.product;

import android.view.WindowManager;
import android.widget.PopupWindow;

class CouponPopupAlphaResetListener implements PopupWindow.OnDismissListener {
    final ProductFragment fragment;

    CouponPopupAlphaResetListener(ProductFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss() {
        // Sets the window back to full opacity (alpha 1.0) on dismiss; setAttributes applies the
        // change.
        WindowManager.LayoutParams lp = fragment.getActivity().getWindow().getAttributes();
        lp.alpha = 1.0f;
        fragment.getActivity().getWindow().setAttributes(lp);
    }
}
