/*
 * Checks InfiniteViewPager's position mapping with a three-page InfinitePagerAdapter. The adapter
 * reports 15 pages, which is 15 / 3 = 5 copies of the real pages. The pager starts on fake page 3,
 * and InfinitePagerUtils.wrapPosition moves fake pages near either edge onto the same real page
 * inside the 3 to 11 range.
 */
package com.ralvolia.widget.infiniteviewpager;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class InfinitePagerUtilsTest {

    @Test
    public void edgeCopiesWrapToTheSameRealPageInTheMiddleCopies() {
        InfiniteViewPager pager = new InfiniteViewPager(RuntimeEnvironment.getApplication(), null);
        pager.setAdapter(new InfinitePagerAdapter() {
            @Override
            public int getRealItemCount() {
                return 3;
            }

            @Override
            public View getView(int position, View recycledView, ViewGroup container) {
                return new View(container.getContext());
            }
        });
        assertEquals(15, pager.getAdapter().getCount());
        // Pages 3 to 11 are in range; the pager starts on the first real page of that range.
        assertEquals(3, pager.getFakeCurrentItem());
        // getCurrentItem reports the real position, so fake page 3 is real page 0.
        assertEquals(0, pager.getCurrentItem());
        // Pages 1 and 13 both hold real page 1 (1 % 3 = 13 % 3 = 1) but lie outside 3 to 11, so
        // they map to 10 and 4; page 7 is already inside and stays.
        assertEquals(10, InfinitePagerUtils.wrapPosition(pager, 1));
        assertEquals(4, InfinitePagerUtils.wrapPosition(pager, 13));
        assertEquals(7, InfinitePagerUtils.wrapPosition(pager, 7));
        // setCurrentItem takes a real position: real page 2 becomes fake page 3 + 2 = 5.
        pager.setCurrentItem(2, false);
        assertEquals(5, pager.getFakeCurrentItem());
        assertEquals(2, pager.getCurrentItem());
    }
}
