/*
 * Passes each address map received by onAddressSelected unchanged to the owning fragment's
 * presenter through onAddressSaved.
 */
package com.meizu.store.screen.detail.product;

import com.meizu.store.bean.detail.AddressItemBean;
import com.meizu.store.widget.view.AddressSelectedListener;

import java.util.Map;

class BottomPopupCallback implements AddressSelectedListener {

  final ProductFragment fragment;

  BottomPopupCallback(ProductFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onAddressSelected(Map<Integer, AddressItemBean> result) {
    fragment.presenter.onAddressSaved(result);
  }
}
