/*
 * Runs an InfiniteViewPager's automatic paging and position correction on the looper of the thread
 * that created it. Message 1 advances one page with scaled scroll durations, restores the normal
 * factor, then calls sendAutoScrollMessage. Message 2 jumps to the wrapped copy of an out-of-range
 * position. Weak references let a discarded pager be collected, after which messages are ignored.
 */
package com.ralvolia.widget.infiniteviewpager;

import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;

import java.lang.ref.WeakReference;

class AutoScrollHandler extends Handler {

	WeakReference<InfiniteViewPager> pagerRef;
	WeakReference<SpeedScroller> scrollerRef;
	
	AutoScrollHandler(InfiniteViewPager pager) {
		super();
		pagerRef = new WeakReference<InfiniteViewPager>(pager);
		scrollerRef = new WeakReference<SpeedScroller>(pager.scroller);
	}
	
	@Override
	public void handleMessage(Message msg) {
		InfiniteViewPager.log("handleMessage : " + msg.what);
		InfiniteViewPager pager = pagerRef.get();
		if (pager == null) {
			return;
		}

		switch (msg.what) {

		case 1: // auto scroll to the next page

			if (scrollerRef.get() != null) {
				scrollerRef.get().setScrollFactor(SpeedScroller.FAST_SCROLL_FACTOR);
			}
			PagerAdapter adapter = pager.getAdapter();

			if( adapter == null || adapter.getCount() == 0) {
				pager.stopAutoScroll();
				break;
			}
			if (pagerRef.get() != null) {

				int realCount = 0;

				if (pager.isInfinite()) {
					realCount = InfinitePagerUtils.getRealCount(pagerRef.get());
				} else {
					realCount = adapter.getCount();
				}
				// Zero or one real item leaves nothing to scroll to; break ends the cycle here
				// without rescheduling.
				if (realCount <= 1) {
					break;
				}

				int nextIndex = pager.getFakeCurrentItem() + 1;

				// An infinite pager steps forward without wrapping, and message 2 pulls it back
				// into the middle loops later. A finite pager wraps, e.g. with 3 pages, index 2
				// goes to 0.
				if (pager.isInfinite()) {
					pager.setFakeCurrentItem(nextIndex);
				} else {
					if (nextIndex == realCount) {
						nextIndex = 0;
					}
					pager.setFakeCurrentItem(nextIndex);
				}
			}
			
			if (scrollerRef.get() != null) {
				scrollerRef.get().setScrollFactor(SpeedScroller.NORMAL_SCROLL_FACTOR);
			}
			pager.sendAutoScrollMessage();
			break;
		case 2: // move an out-of-range position back into the middle loops
			if (pagerRef.get() != null) {

				// arg1 holds the out-of-range position sent by the page change listener; false
				// makes the jump without animation.
				int wrapped = InfinitePagerUtils.wrapPosition(pagerRef.get(), msg.arg1);
			
				pager.setFakeCurrentItem(wrapped, false);
			}
			break;

		default:
			break;
		}
	}


};
