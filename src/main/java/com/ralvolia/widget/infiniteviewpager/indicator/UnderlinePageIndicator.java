/*
 * Draws a filled rectangle over the current page's slot and moves it with onPageScrolled's
 * position plus offset; the rectangle can be made narrower than the slot. The page count comes
 * from InfinitePagerUtils.getItemCount. The scroll state recorded by onPageScrollStateChanged
 * decides two things: whether the line fades out, and whether onPageSelected may move it.
 */
package com.ralvolia.widget.infiniteviewpager.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

import com.ralvolia.widget.infiniteviewpager.InfinitePagerUtils;

/**
 * A line under the current page's slot (the view's width split by the page count), following
 * the scroll. With fades it shows only while the pager scrolls.
 */
public class UnderlinePageIndicator extends View implements ViewPager.OnPageChangeListener {

    private final Paint paint = new Paint();
    private ViewPager viewPager;
    private boolean fades;
    private int lineWidth;
    /**
     * Starts at 0, which is SCROLL_STATE_IDLE, so with fades on nothing shows before the first
     * scroll.
     */
    private int scrollState;
    private int currentPage;
    private float pageOffset;

    public UnderlinePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        viewPager.setOnPageChangeListener(this);
        currentPage = viewPager.getCurrentItem();
        invalidate();
    }

    public void setFades(boolean fades) {
        this.fades = fades;
        invalidate();
    }

    public void setSelectedColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    /**
     * A width in pixels centres a line of that width in the slot; 0 fills the slot.
     */
    public void setLineWidth(int lineWidth) {
        this.lineWidth = lineWidth;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = viewPager == null ? 0 : InfinitePagerUtils.getItemCount(viewPager);
        // With fades on, an idle pager draws nothing at all.
        if (count == 0 || (fades && scrollState == ViewPager.SCROLL_STATE_IDLE)) {
            return;
        }
        float slot = getWidth() / (float) count;
        // For example, a 400 px width with four pages gives 100 px slots; position 1 with offset
        // 0.5 puts the slot's left edge at 150.
        float left = (currentPage + pageOffset) * slot;
        float width = slot;
        // A line width of zero, a negative width or one at least as wide as the slot keeps the
        // full slot; a 40 px line in a 100 px slot at 150 starts 30 px in, at 180.
        if (lineWidth > 0 && lineWidth < slot) {
            left += (slot - lineWidth) / 2;
            width = lineWidth;
        }
        canvas.drawRect(left, 0, left + width, getHeight(), paint);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        currentPage = position;
        pageOffset = positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        // While scrolling, onPageScrolled already tracks the position, so a selection moves the
        // line only when the pager is idle.
        if (scrollState == ViewPager.SCROLL_STATE_IDLE) {
            currentPage = position;
            pageOffset = 0;
            invalidate();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        scrollState = state;
        invalidate();
    }
}
