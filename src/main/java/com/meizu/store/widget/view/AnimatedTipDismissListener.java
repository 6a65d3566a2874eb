/*
 * Closes the animated tip popup when its close view is clicked.
 */
package com.meizu.store.widget.view;

import android.view.View;

class AnimatedTipDismissListener implements View.OnClickListener {
    
    final AnimatedTipPopupWindow popup;
    
    AnimatedTipDismissListener(AnimatedTipPopupWindow popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        popup.dismiss();
    }
}
