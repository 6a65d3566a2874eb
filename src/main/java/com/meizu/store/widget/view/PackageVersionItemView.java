/*
 * One row of the package version popup, inflated into this LinearLayout. After construction, the
 * popup fills in nameText and sets or clears the selected state of checkIcon.
 */
package com.meizu.store.widget.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meizu.store.R;

class PackageVersionItemView extends LinearLayout {
    
    final PackageVersionPopupWindow popup;

    TextView nameText;
    ImageView checkIcon;
    
    public PackageVersionItemView(PackageVersionPopupWindow popupWindow, Context context) {
        super(context);
        this.popup = popupWindow;
        // Attaching to this view makes the inflated layout its child, so the findViewById calls
        // below search it.
        LayoutInflater.from(context).inflate(R.layout.package_version_item, this, true);
        nameText = (TextView) findViewById(R.id.packageVersionName);
        checkIcon = (ImageView) findViewById(R.id.packageVersionCheck);
    }
    
}
