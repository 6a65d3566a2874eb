/*
 * Serves the pager from the fragment's detailFragments list, read on every call so its current
 * size sets the page count. A position past the end returns null.
 */
package com.meizu.store.screen.detail.product;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

class ProductPagerAdapter extends FragmentPagerAdapter {

  final ProductFragment fragment;

  ProductPagerAdapter(ProductFragment fragment, FragmentManager fm) {
    super(fm);
    this.fragment = fragment;
  }

  @Override
  public Fragment getItem(int position) {
    if (position >= fragment.detailFragments.size()) {
      return null;
    }

    return fragment.detailFragments.get(position);
  }

  @Override
  public int getCount() {
    return fragment.detailFragments.size();
  }
}
