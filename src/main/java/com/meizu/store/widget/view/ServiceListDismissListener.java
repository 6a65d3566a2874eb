/*
 * Closes the service list popup when its close view is clicked.
 */
package com.meizu.store.widget.view;

import android.view.View;

class ServiceListDismissListener implements View.OnClickListener {
    
    final ServiceListPopupWindow popup;
    
    ServiceListDismissListener(ServiceListPopupWindow popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        popup.dismiss();
    }
}
