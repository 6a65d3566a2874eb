/*
 * Closes the address picker when its back button is clicked, without clearing the picker's chosen
 * items or cached levels.
 */
package com.meizu.store.widget.view;

import android.view.View;

class AddressPickerDismissListener implements View.OnClickListener {
    
    final AddressPickerWindow addressPicker;
    
    AddressPickerDismissListener(AddressPickerWindow picker) {
        addressPicker = picker;
    }

    @Override
    public void onClick(View v) {
        addressPicker.dismiss();
    }
    
}
