/*
 * Notifies the drag layout after its first global layout, then unregisters itself so later layouts
 * do not repeat the call.
 */
package com.meizu.store.screen.detail.product;

import android.view.ViewTreeObserver;

class LayoutReadyListener implements ViewTreeObserver.OnGlobalLayoutListener {

  final ProductFragment fragment;

  LayoutReadyListener(ProductFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onGlobalLayout() {
    fragment.dragLayout.onLayoutReady();
    fragment.dragLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
  }
}
