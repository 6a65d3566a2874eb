package com.ralvolia.widget.infiniteviewpager;

import android.os.Message;
import android.support.v4.view.ViewPager;

/**
 * Forwards pager events to the outer listener with positions reduced to real indices.
 */
class InfinitePageChangeListener implements ViewPager.OnPageChangeListener {

	final InfiniteViewPager pager;
	
	InfinitePageChangeListener(InfiniteViewPager pager) {
		this.pager = pager;
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		if (pager.outerPageChangeListener != null) {

			int realPosition = InfinitePagerUtils.toRealPosition(pager, position);
			
			pager.outerPageChangeListener
					.onPageScrolled(realPosition, positionOffset, positionOffsetPixels);
		}
	}

	@Override
	public void onPageSelected(int position) {
		// The middle range runs from loopSize to the last loop index: with 3 items, pages 3 to 11
		// of 15. Pages outside it are not reported; the corrective jump will select an in-range
		// page. Fewer pages than loops (a single item) have no copies, so every page is reported.
		if (InfinitePagerUtils.getLoopSize(pager) == 0 || position >= InfinitePagerUtils.getLoopSize(pager)
				&& position <= InfinitePagerUtils.getLastLoopIndex(pager)) {

			if (pager.outerPageChangeListener != null) {
				pager.outerPageChangeListener
						.onPageSelected(InfinitePagerUtils.toRealPosition(pager, position));
			}
		} else {
			// Outside the middle loops: move back into range after a short delay
			synchronized (pager.lock) {
				if (pager.positionAdjustEnabled) {
					// Drops any pending correction so that only the latest out-of-range position
					// is applied.
					pager.handler.removeMessages(2);
					Message msg = new Message();
					msg.what = 2;
					msg.arg1 = position;
					pager.handler.sendMessageDelayed(msg, 500L);
				}
			}

		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		if (pager.outerPageChangeListener != null) {
			pager.outerPageChangeListener.onPageScrollStateChanged(state);
		}
	}

}
