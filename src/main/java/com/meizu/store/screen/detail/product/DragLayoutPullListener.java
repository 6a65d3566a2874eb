/*
 * Answers two touch questions for the drag layout from the fragment's current views.
 */
package com.meizu.store.screen.detail.product;

import android.view.MotionEvent;

import com.meizu.store.fragment.BaseProductDetailFragment;
import com.meizu.store.util.LogUtil;
import com.meizu.store.widget.view.TouchInterceptListener;

class DragLayoutPullListener implements TouchInterceptListener {

  final ProductFragment fragment;

  DragLayoutPullListener(ProductFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public boolean onInterceptTouch(MotionEvent ev) {
    // True once the scroll view's bottom edge reaches the header view's height. Example: scrollY
    // 800 plus a height of 1200 meets a header of 2000.
    return fragment.scrollView.getScrollY() + fragment.scrollView.getHeight()
        >= fragment.headerView.getHeight();
  }

  @Override
  public boolean onTouchHandled(MotionEvent ev) {
    // Asks the fragment for the pager's current page. Returns true only when that page is at
    // scroll offset 0, and false when there is no fragment for it.
    BaseProductDetailFragment detailFragment = fragment.detailFragments.get(
        fragment.pager.getCurrentItem());
    if (detailFragment != null) {
      int y = detailFragment.getScrollOffset();
      LogUtil.info("y:" + y);
      return y == 0;
    }
    return false;
  }
}
