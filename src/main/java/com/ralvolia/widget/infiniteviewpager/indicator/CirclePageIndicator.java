/*
 * Draws one dot per real page, taking the count from InfinitePagerUtils.getItemCount on the
 * attached pager. The dots are spaced three radii apart and centred, and a fill dot is painted
 * over the current one. setViewPager makes the indicator the pager's page change listener and
 * reads the starting page. After that, the scroll and selection callbacks update currentPage and
 * pageOffset and trigger a redraw.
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
 * A row of dots, one per real page of the pager, centred; the current page's dot is filled.
 */
public class CirclePageIndicator extends View implements ViewPager.OnPageChangeListener {

    private final Paint pagePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private ViewPager viewPager;
    private boolean snap;
    private int currentPage;
    private float pageOffset;

    public CirclePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Three density-independent pixels; on a density 3 screen, for example, this is 9 px.
        radius = 3 * context.getResources().getDisplayMetrics().density;
    }

    public void setPageColor(int color) {
        pagePaint.setColor(color);
        invalidate();
    }

    public void setFillColor(int color) {
        fillPaint.setColor(color);
        invalidate();
    }

    /**
     * With snap the filled dot moves only when a page is selected, not while it scrolls.
     */
    public void setSnap(boolean snap) {
        this.snap = snap;
    }

    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        viewPager.setOnPageChangeListener(this);
        currentPage = viewPager.getCurrentItem();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With no pager attached, or a pager with no pages, nothing is drawn.
        int count = viewPager == null ? 0 : InfinitePagerUtils.getItemCount(viewPager);
        if (count == 0) {
            return;
        }
        float step = radius * 3;
        // For example, a 300 px width with radius 9 gives a step of 27; five pages give (300 -
        // 108) / 2 = 96, so the dots sit at 96, 123, 150, 177 and 204, centred on 150.
        float left = (getWidth() - step * (count - 1)) / 2;
        float y = getHeight() / 2f;
        for (int i = 0; i < count; i++) {
            canvas.drawCircle(left + i * step, y, radius, pagePaint);
        }
        // Clamped to the last dot, so an offset from the last page (4 + 0.5 with five pages) never
        // draws past the end of the row.
        float page = Math.min(snap ? currentPage : currentPage + pageOffset, count - 1);
        canvas.drawCircle(left + page * step, y, radius, fillPaint);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (!snap) {
            // Without snap, the fill follows the finger; position 1 with offset 0.25 draws it a
            // quarter of the way from dot 1 to dot 2.
            currentPage = position;
            pageOffset = positionOffset;
            invalidate();
        }
    }

    @Override
    public void onPageSelected(int position) {
        currentPage = position;
        pageOffset = 0;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
