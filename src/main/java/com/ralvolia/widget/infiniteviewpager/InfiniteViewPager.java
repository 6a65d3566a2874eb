/*
 * Makes an InfinitePagerAdapter's pages repeat in a ViewPager. The superclass works on fake
 * positions across all copies, and the public setCurrentItem and getCurrentItem overrides convert
 * to and from real positions through InfinitePagerUtils whenever the adapter is infinite. The
 * constructor puts a SpeedScroller in place by reflection and registers an
 * InfinitePageChangeListener on the superclass. A listener passed to setOnPageChangeListener is
 * only stored in outerPageChangeListener. Auto scroll runs on AutoScrollHandler messages with what
 * 1: each is posted after autoScrollTime, and stopAutoScroll or a touch down cancels it, while a
 * touch up or cancel posts it again if autoScroll is on.
 */
package com.ralvolia.widget.infiniteviewpager;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;

import java.lang.reflect.Field;

/**
 * ViewPager over the LOOP_MULTIPLIER copies of an InfinitePagerAdapter's pages, with auto scroll.
 * setCurrentItem, getCurrentItem and the outer page change listener use real indices.
 */
public class InfiniteViewPager extends ViewPager {

    /**
     * Becomes ViewPager's private mScroller in the constructor; if the reflection fails, the pager
     * keeps its own scroller and only a debug line is logged.
     */
    SpeedScroller scroller;
    Handler handler;
    final Object lock = new Object();
    boolean positionAdjustEnabled = true;
    ViewPager.OnPageChangeListener outerPageChangeListener;
    private long autoScrollTime;
    private boolean autoScroll;

    public InfiniteViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new SpeedScroller(context);
        // Any failure here, such as the field being absent or access being refused, is caught, so
        // construction still completes.
        try {
            Field field = ViewPager.class.getDeclaredField("mScroller");
            field.setAccessible(true);
            field.set(this, scroller);
        } catch (Exception e) {
            log("scroller not set: " + e);
        }
        handler = new AutoScrollHandler(this);
        // Registered on super, so the pager's own listener is never replaced by a call to the
        // overridden setOnPageChangeListener.
        super.addOnPageChangeListener(new InfinitePageChangeListener(this));
    }

    static void log(String msg) {
        Log.d("InfiniteViewPager", msg);
    }

    /**
     * Starts on the first real page of the first in-range copy.
     */
    @Override
    public void setAdapter(PagerAdapter adapter) {
        super.setAdapter(adapter);
        if (isInfinite()) {
            // Passes a fake position straight to the superclass, skipping the real-to-fake
            // conversion that setCurrentItem would apply.
            setFakeCurrentItem(InfinitePagerUtils.getLoopSize(this), false);
        }
    }

    public void setAutoScrollTime(long autoScrollTime) {
        this.autoScrollTime = autoScrollTime;
    }

    public void startAutoScroll() {
        autoScroll = true;
        // The first tick is posted straight away; while autoScrollTime is still 0, that tick is
        // due at once.
        sendAutoScrollMessage();
    }

    public void stopAutoScroll() {
        autoScroll = false;
        handler.removeMessages(1);
    }

    void sendAutoScrollMessage() {
        // Removing first keeps at most one tick pending, so repeated starts or touch ups don't
        // stack extra scrolls.
        handler.removeMessages(1);
        handler.sendEmptyMessageDelayed(1, autoScrollTime);
    }

    /**
     * Auto scroll waits while a finger is down.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            handler.removeMessages(1);
        } else if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && autoScroll) {
            sendAutoScrollMessage();
        }
        return super.dispatchTouchEvent(ev);
    }

    boolean isInfinite() {
        return getAdapter() instanceof InfinitePagerAdapter;
    }

    int getAdapterSize() {
        return getAdapter() == null ? 0 : getAdapter().getCount();
    }

    /**
     * The superclass index across all copies, before any conversion to a real page.
     */
    int getFakeCurrentItem() {
        return super.getCurrentItem();
    }

    void setFakeCurrentItem(int item) {
        super.setCurrentItem(item);
    }

    void setFakeCurrentItem(int item, boolean smoothScroll) {
        super.setCurrentItem(item, smoothScroll);
    }

    @Override
    public void setCurrentItem(int item) {
        // With an infinite adapter, real page 2 becomes whatever fake position InfinitePagerUtils
        // gives for it; with a plain adapter, the index passes through unchanged.
        super.setCurrentItem(isInfinite() ? InfinitePagerUtils.toFakePosition(this, item) : item);
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        super.setCurrentItem(isInfinite() ? InfinitePagerUtils.toFakePosition(this, item) : item, smoothScroll);
    }

    @Override
    public int getCurrentItem() {
        return isInfinite() ? InfinitePagerUtils.toRealPosition(this, super.getCurrentItem()) : super.getCurrentItem();
    }

    /**
     * The listener gets real positions; the pager's own listener stays registered.
     */
    @Override
    public void setOnPageChangeListener(OnPageChangeListener listener) {
        outerPageChangeListener = listener;
    }
}
