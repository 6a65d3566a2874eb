/*
 * Click handler for the popup's close button: it calls the popup's close listener, then dismisses
 * the popup.
 */
package com.meizu.store.widget.view;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
    final ProductConfigPopup popup;

    CloseClickListener(ProductConfigPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        popup.dismissListener.onClose();
        popup.dismiss();
    }
}
