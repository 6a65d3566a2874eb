/*
 * When the popup closes, it restores the window to full opacity by changing the activity's layout
 * params and writing them back, then tells the presenter to stop.
 */
package com.meizu.store.screen.detail.product;

import android.view.WindowManager;
import android.widget.PopupWindow;

class CenterPopupDismissListener implements PopupWindow.OnDismissListener {
    final ProductFragment fragment;

    CenterPopupDismissListener(ProductFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss() {
        WindowManager.LayoutParams lp = fragment.getActivity().getWindow().getAttributes();
        lp.alpha = 1.0f;
        // The changed alpha takes effect only once the params are written back with setAttributes.
        fragment.getActivity().getWindow().setAttributes(lp);
        // Unlike the plain alpha-reset listeners, this one also calls the presenter's onStop, which
        // ends queue polling, after opacity is restored.
        fragment.presenter.onStop();
    }
}
