package com.meizu.store.screen.detail;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.meizu.store.R;
import com.meizu.store.StoreStub;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowCanvas;

import java.time.Duration;

/** The detail screen's tab underline (UnderlinePageIndicator) follows the selected page. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
public class TabUnderlineTest {

    @Before
    public void startServer() {
        StoreStub.start();
    }

    @After
    public void stopServer() {
        StoreStub.stop();
    }

    @Test
    public void underlineFollowsTheSelectedTab() {
        DetailActivity activity = DetailActivityTest.open(101).get();
        DetailActivityTest.waitFor(() -> activity.viewPager.getAdapter() != null
                && activity.viewPager.getAdapter().getCount() == 3);
        View indicator = activity.findViewById(R.id.indicator);
        assertEquals(0, underlinedSlot(indicator, 3));
        activity.findViewById(R.id.tab_info).performClick();
        // The pager scrolls as frames are drawn.
        View root = activity.getWindow().getDecorView();
        Canvas canvas = new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            root.draw(canvas);
        }
        assertEquals(1, underlinedSlot(indicator, 3));
    }

    /** The slot (of count across the view's width) under the middle of the line drawn last. */
    static int underlinedSlot(View indicator, int count) {
        Canvas canvas = new Canvas(Bitmap.createBitmap(indicator.getWidth(), indicator.getHeight(),
                Bitmap.Config.ARGB_8888));
        indicator.draw(canvas);
        ShadowCanvas.RectPaintHistoryEvent line = shadowOf(canvas).getLastDrawnRect();
        return (int) ((line.left + line.right) / 2 * count / indicator.getWidth());
    }
}
