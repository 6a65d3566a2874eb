/*
 * Receives each address level from the network and makes it the list's content.
 */
package com.meizu.store.widget.view;

import com.meizu.store.bean.detail.AddressBean;
import com.meizu.store.callback.ResponseListener;

class AddressLoadCallback implements ResponseListener<AddressBean> {

    final AddressPickerWindow picker;

    AddressLoadCallback(AddressPickerWindow picker) {
        this.picker = picker;
    }

    @Override
    public void onSuccess(AddressBean response) {
        picker.adapter.setAddressBean(response);
        picker.addressList.setAdapter(picker.adapter);
        // The first item's level keys the cache, so each response is treated as one level, and a
        // later response at the same level replaces the earlier one in addressBeans.
        picker.addressBeans.put(response.getData().get(0).getLevel(), response);
    }

    @Override
    public void onFailure(String errCode, String errMsg) {
    }

}
