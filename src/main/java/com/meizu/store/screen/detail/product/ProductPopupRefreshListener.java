package com.meizu.store.screen.detail.product;

import android.view.WindowManager;
import android.widget.PopupWindow;

class ProductPopupRefreshListener implements PopupWindow.OnDismissListener {
    final ProductFragment fragment;

    ProductPopupRefreshListener(ProductFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss() {
        WindowManager.LayoutParams lp = fragment.getActivity().getWindow().getAttributes();
        lp.alpha = 1.0f;
        fragment.getActivity().getWindow().setAttributes(lp);
        // Unlike the plain alpha-reset listeners, this one also asks the presenter to refresh,
        // after opacity is restored.
        fragment.presenter.onStop();
    }
}
