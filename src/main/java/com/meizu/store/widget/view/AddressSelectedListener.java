/*
 * Receives the picker's chosen items, keyed by level 1 to 4.
 */
package com.meizu.store.widget.view;

import com.meizu.store.bean.detail.AddressItemBean;

import java.util.Map;

public interface AddressSelectedListener {
    
    public void onAddressSelected(Map<Integer, AddressItemBean> addressMap);
    
}
