/*
 * Popup dismiss listener that sets the host window's alpha back to 1, undoing the half-alpha
 * dimming ProductFragment applies before it shows the address picker popup.
 */
package com.meizu.store.screen.detail.product;

import android.view.WindowManager;
import android.widget.PopupWindow;

class WindowAlphaResetListener implements PopupWindow.OnDismissListener {
    final ProductFragment fragment;

    WindowAlphaResetListener(ProductFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss() {
        WindowManager.LayoutParams params = fragment.getActivity().getWindow().getAttributes();
        params.alpha = 1f;
        fragment.getActivity().getWindow().setAttributes(params);
    }
}
