/*
 * Closes the package version popup when its cancel row is clicked, without reporting any choice.
 */
package com.meizu.store.widget.view;

import android.view.View;

class PackageVersionDismissListener implements View.OnClickListener {
    
    final PackageVersionPopupWindow popup;
    
    PackageVersionDismissListener(PackageVersionPopupWindow popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        popup.dismiss();
    }
}
