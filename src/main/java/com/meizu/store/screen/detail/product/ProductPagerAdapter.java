package com.meizu.store.screen.detail.product;

import android.support.v4.app.Fragment;
import android.support.v4.app.bj;
import android.support.v4.app.bx;

class ProductPagerAdapter extends bx {

  final ProductFragment fragment;

  ProductPagerAdapter(ProductFragment fragment, bj fm) {
    super(fm);
    this.fragment = fragment;
  }

  @Override
  public Fragment a(int position) {
    // Positions beyond the list return null instead of throwing.
    if (position >= fragment.detailFragments.size()) {
      return null;
    }

    return fragment.detailFragments.get(position);
  }

  @Override
  public int b() {
    // Reads the live list, so the count follows its current size.
    return fragment.detailFragments.size();
  }
}
