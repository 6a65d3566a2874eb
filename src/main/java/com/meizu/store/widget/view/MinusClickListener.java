/*
 * Click handler that reports ACTION_MINUS to the popup's action listener, which it reads at click
 * time, and does nothing when none is set.
 */
package com.meizu.store.widget.view;

import android.view.View;

class MinusClickListener implements View.OnClickListener {
    final ProductConfigPopup popup;

    MinusClickListener(ProductConfigPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        if (popup.actionListener != null) {
            popup.actionListener.onAction(ProductConfigPopup.ACTION_MINUS);
        }
    }
}
