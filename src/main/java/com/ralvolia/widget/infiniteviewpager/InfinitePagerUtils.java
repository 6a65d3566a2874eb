/*
 * Position arithmetic for InfiniteViewPager, whose adapter holds LOOP_MULTIPLIER copies of the
 * real items. The loop size is the adapter size divided by the multiplier. The middle range runs
 * from one loop size up to the last index before the final copy, and positions outside it are
 * wrapped back in. Sizes and the current item are read from the pager on each call.
 */
package com.ralvolia.widget.infiniteviewpager;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;

public class InfinitePagerUtils {

    final public static int LOOP_MULTIPLIER = 5;

    /**
     * Calculates the position for fake adapter
     *
     * @param position : REAL position
     * @return fake position for fake adapter
     */
    public static int toFakePosition(InfiniteViewPager pager, int position) {
        // Keeps the loop offset of the pager's current page and puts in the real position, e.g.
        // loop size 3, current item 7, position 2: 2 + (7 - 1) = 8.
        int loopSize = getLoopSize(pager);

        if (loopSize == 0)
            return 0;

        //Real position of current index
        int currentRealPosition = position % loopSize;

        //What the fake position should be for current position
        int currentFakePosition =
                currentRealPosition + (pager.getFakeCurrentItem() - pager.getFakeCurrentItem()
                        % loopSize);
        return currentFakePosition;
    }

    public static int toRealPosition(InfiniteViewPager pager, int position) {

        //Real Position for the page in REAL adapter
        int loopSize = getLoopSize(pager);

        //Check for divide by Zero
        if (loopSize == 0) {
            return 0;
        }

        return position % loopSize;
    }

    public static int getLoopSize(InfiniteViewPager pager) {

        // Integer division, so fewer than five pages, such as a single item, gives 0.
        return pager.getAdapterSize() / LOOP_MULTIPLIER;
    }

    public static int getLastLoopIndex(InfiniteViewPager pager) {
        // Index of the last page before the final copy, e.g. for 15 pages: 3 * 4 - 1 = 11.
        return (pager.getAdapterSize() / LOOP_MULTIPLIER) * (LOOP_MULTIPLIER - 1) - 1;
    }

    public static int getRealCount(InfiniteViewPager pager) {
        if (pager.isInfinite()) {
            return pager.getAdapterSize() / LOOP_MULTIPLIER;
        } else {
            return pager.getAdapterSize();
        }

    }

    public static int getItemCount(ViewPager pager) {
        if (pager instanceof InfiniteViewPager) {
            return InfinitePagerUtils.getRealCount((InfiniteViewPager) pager);
        } else {
            PagerAdapter adapter = pager.getAdapter();
            // A plain pager with an infinite adapter reports the real items, not the repeated
            // count.
            if (adapter instanceof InfinitePagerAdapter) {
                InfinitePagerAdapter infAdapter = (InfinitePagerAdapter) pager.getAdapter();
                return infAdapter.getRealItemCount();
            } else {
                return adapter == null ? 0 : adapter.getCount();
            }
        }
    }

    static public int wrapPosition(InfiniteViewPager pager, int position) {

        int realCount = getRealCount(pager);

        if (realCount == 0) {
            return 0;
        }

        int beginIndex = getLoopSize(pager);
        int lastIndex = getLastLoopIndex(pager);

        // Example with 3 items and range 3 to 11: position 1 becomes 11 + 1 - 3 + 1 = 10, and
        // position 13 becomes 3 + 1 = 4; both keep the real position 1.
        if (position < beginIndex) {
            position = lastIndex + 1 - realCount + position % realCount;
        } else if (position > lastIndex) {
            position = beginIndex + position % realCount;
        }

        return position;
    }

    public static boolean isOutOfRange(InfiniteViewPager pager, int position) {
        if (position < getLoopSize(pager) || position > getLastLoopIndex(pager)) {
            return true;
        }
        return false;

    }

}
