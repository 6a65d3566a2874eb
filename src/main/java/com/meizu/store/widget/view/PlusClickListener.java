/*
 * Click handler that reports ACTION_PLUS to the popup's action listener, and is skipped when no
 * listener has been set.
 */
package com.meizu.store.widget.view;

import android.view.View;

class PlusClickListener implements View.OnClickListener {

    final ProductConfigPopup popup;

    PlusClickListener(ProductConfigPopup productConfigPopup) {
        popup = productConfigPopup;
    }

    @Override
    public void onClick(View v) {
        if (popup.actionListener != null) {
            popup.actionListener.onAction(ProductConfigPopup.ACTION_PLUS);
        }
    }
}
