/*
 * Scroller that multiplies every requested scroll duration by a settable factor, which
 * AutoScrollHandler changes around automatic page turns.
 */
package com.ralvolia.widget.infiniteviewpager;

import android.content.Context;
import android.widget.Scroller;

public class SpeedScroller extends Scroller {

    final public static float FAST_SCROLL_FACTOR = 4.5f;
    final public static float NORMAL_SCROLL_FACTOR = 1.0f;
    private float scrollFactor = 1.0f;

    public SpeedScroller(Context context) {
        super(context);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        // A factor of 4.5 turns a 200 ms scroll into 900 ms; the int cast drops any fraction.
        super.startScroll(startX, startY, dx, dy, (int) (duration * scrollFactor));
    }

    public void setScrollFactor(float factor) {
        scrollFactor = factor;
    }
}
