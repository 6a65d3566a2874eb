/*
 * Switches between its two stacked children by scrolling itself, never by moving them: layout
 * places child i at i times the height, so scroll 0 shows the header and one full height shows the
 * footer. onInterceptTouchEvent and onTouchEvent share downY and dragging. Once an accepted pull
 * starts, this layout takes the gesture from its children, follows the finger, and settles on one
 * screen on release.
 */
package com.meizu.store.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * Two full-size screens stacked vertically: the first child (header) and the second (footer).
 * Pulling up past the header's end shows the footer; pulling down while the footer's page is at
 * its top shows the header again. The pull listener decides when a pull may start, and the content
 * listener hears SCREEN_HEADER or SCREEN_FOOTER when the shown screen changes.
 */
public class DragToNextLayout extends ViewGroup {

    public static final int SCREEN_HEADER = 11;
    public static final int SCREEN_FOOTER = 12;

    /**
     * The platform's minimum travel in pixels, scaled for the display, before a move counts as a
     * pull.
     */
    private final int touchSlop;
    private TouchInterceptListener pullListener;
    private PositionListener contentChangeListener;
    /**
     * The screen currently settled on; only showScreen changes it.
     */
    private int screen = SCREEN_HEADER;
    private float downY;
    /**
     * True from an accepted pull until the gesture ends. onInterceptTouchEvent returns it, so
     * setting it takes the gesture away from the children.
     */
    private boolean dragging;

    public DragToNextLayout(Context context) {
        this(context, null);
    }

    public DragToNextLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnPullListener(TouchInterceptListener pullListener) {
        this.pullListener = pullListener;
    }

    public void setOnContentChangeListener(PositionListener contentChangeListener) {
        this.contentChangeListener = contentChangeListener;
    }

    /**
     * Called once after the first layout: puts the shown screen in place.
     */
    public void onLayoutReady() {
        // getHeight is 0 before the first layout, so a footer offset only lands correctly once the
        // height is known.
        scrollTo(0, screenOffset(screen));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int height = b - t;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // A child after the second is laid out further down but never shown, because scrolling
            // is clamped to one height.
            child.layout(0, i * height, r - l, (i + 1) * height);
        }
        // Scrolling again here keeps the shown screen aligned when the height changes.
        scrollTo(0, screenOffset(screen));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                startDragIfPulled(ev);
                break;
            default:
                break;
        }
        // Once this returns true, the child receives a cancel and the rest of the gesture comes to
        // onTouchEvent.
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float dy = ev.getY() - downY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                // Reached directly when no child took the touch.
                startDragIfPulled(ev);
                if (dragging) {
                    // For example, with a height of 1200 on the header and the finger 300 up, dy
                    // is -300 and the offset is 300. The clamp to 0..1200 stops a pull from going
                    // past either screen.
                    int offset = (int) (screenOffset(screen) - dy);
                    scrollTo(0, Math.max(0, Math.min(getHeight(), offset)));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    // A pull of a sixth of the height turns the screen; a shorter one springs back.
                    boolean turn = Math.abs(dy) > getHeight() / 6;
                    showScreen(turn ? otherScreen() : screen);
                }
                return true;
            default:
                return true;
        }
    }

    /**
     * A pull up on the header or down on the footer starts a drag when the pull listener allows
     * it.
     */
    private void startDragIfPulled(MotionEvent ev) {
        float dy = ev.getY() - downY;
        if (pullListener != null && !dragging) {
            // Only a pull away from the shown screen that goes past touchSlop counts, and the
            // listener's answer decides. A refusal lets the next move ask again.
            if (screen == SCREEN_HEADER && dy < -touchSlop) {
                dragging = pullListener.onInterceptTouch(ev);
            } else if (screen == SCREEN_FOOTER && dy > touchSlop) {
                dragging = pullListener.onTouchHandled(ev);
            }
        }
    }

    private int otherScreen() {
        return screen == SCREEN_HEADER ? SCREEN_FOOTER : SCREEN_HEADER;
    }

    private int screenOffset(int which) {
        return which == SCREEN_HEADER ? 0 : getHeight();
    }

    private void showScreen(int which) {
        boolean changed = which != screen;
        screen = which;
        // Jumps straight to the target offset, with no animation.
        scrollTo(0, screenOffset(which));
        // The listener hears only real changes, never a spring-back to the same screen.
        if (changed && contentChangeListener != null) {
            contentChangeListener.onPositionSelected(which);
        }
    }
}
