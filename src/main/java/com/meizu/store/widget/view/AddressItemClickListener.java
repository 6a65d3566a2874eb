/*
 * Handles a tap on a row of the address picker list. It records the chosen item under its level,
 * then either loads the next level or, at level 4, hands the whole selection to the listener and
 * closes the picker.
 */
package com.meizu.store.widget.view;

import android.view.View;
import android.widget.AdapterView;

import com.meizu.store.bean.detail.AddressItemBean;
import com.meizu.store.config.ApiUrl;

class AddressItemClickListener implements AdapterView.OnItemClickListener {
    
    final AddressPickerWindow addressPicker;
    
    AddressItemClickListener(AddressPickerWindow picker) {
        this.addressPicker = picker;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The row position indexes the same data list the adapter is currently showing.
        AddressItemBean bean = addressPicker.adapter.getAddressBean().getData().get(position);
        // The map is keyed by level, so choosing again at a level overwrites the earlier choice
        // there.
        addressPicker.selectedItems.put(bean.getLevel(), bean);
        if (bean.getLevel() != 4) {
            addressPicker.addressLoader.sendGetRequest(
                    ApiUrl.APP_GET_ADDRESS_CHILD_DATA_URL.getUrl() + bean.getId(), null);
            addressPicker.showSelectedItem(bean);
        } else if (addressPicker.addressSelectedListener != null) {
            addressPicker.addressSelectedListener.onAddressSelected(addressPicker.selectedItems);
            addressPicker.dismiss();
        }
    }

}
