/*
 * Reacts to the drag layout settling on its header or footer screen by syncing the fragment's tab
 * and logging an analytics event. The tab is switched and tabListener is notified only when a
 * listener exists and the tab differs. The analytics event, with that screen's page parameter, is
 * sent on every call for these two screens. Any other screen value is ignored.
 */
package com.meizu.store.screen.detail.product;

import com.meizu.store.util.Analytics;
import com.meizu.store.util.LogUtil;
import com.meizu.store.widget.view.DragToNextLayout;
import com.meizu.store.widget.view.PositionListener;

class DragLayoutContentListener implements PositionListener {

  final ProductFragment fragment;

  DragLayoutContentListener(ProductFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onPositionSelected(int screen) {
    switch (screen) {
      // header screen
      case DragToNextLayout.SCREEN_HEADER:
        // Skipping an unchanged tab keeps repeated header events from notifying tabListener again.
        if (fragment.tabListener != null && fragment.currentTab != ProductTabListener.TAB_FIRST) {
          fragment.currentTab = ProductTabListener.TAB_FIRST;
          fragment.tabListener.onTabSelected(fragment.currentTab);
        }
        Analytics.onEventWithParamSimple(Analytics.DETAIL_DRAG_PAGE,
            "\u754c\u9762", "\u4e3b\u9875\u9762");
        LogUtil.debugTag("tag", "onPageChanged: SCREEN_HEADER");
        break;
      // footer screen
      case DragToNextLayout.SCREEN_FOOTER:

        if (fragment.tabListener != null && fragment.currentTab != ProductTabListener.TAB_SECOND) {
          fragment.currentTab = ProductTabListener.TAB_SECOND;
          fragment.tabListener.onTabSelected(fragment.currentTab);
        }
        Analytics.onEventWithParamSimple(Analytics.DETAIL_DRAG_PAGE,
            "\u754c\u9762", "\u56fe\u6587\u8be6\u60c5");
        LogUtil.debugTag("tag", "onPageChanged: SCREEN_FOOTER");
        break;

      default:
        break;
    }
  }
}
