/*
 * Drives DetailActivity under Robolectric with StoreStub running. `open` builds the Intent a list
 * screen would send. `waitFor` idles the looper until a condition holds. `tapForPopup` and
 * `loadingView` reach the popups and the loading overlay, and the coupon and product page tests
 * reuse these static helpers. Tests cover the three-page pager and its tabs, replacing the text
 * page's bean, the error and retry path, a recreate before loading ends, a disabled product's
 * empty state and the tab underline.
 */
package com.meizu.store.screen.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.meizu.store.R;
import com.meizu.store.StoreStub;
import com.meizu.store.bean.product.ProductAttrsDetailBean;
import com.meizu.store.bean.product.ProductParamBean;
import com.meizu.store.config.ApiUrl;
import com.meizu.store.oplog.page.PageType;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCanvas;

import java.time.Duration;
import java.util.Collections;

/**
 * The detail screen against the stand-in server, opened with the Intent the list screens send.
 */
@RunWith(RobolectricTestRunner.class)
public class DetailActivityTest {

    /**
     * Goes after the detail-data API URL and before the item id, so the id picks the product. Item
     * 101 loads normally, while 104 leads to the empty state in the tests below.
     */
    static final String ITEM_URL = "http://detail.mall.shop.example/item/";

    /**
     * Every test starts StoreStub first. Tests that need a failing network call StoreStub.stop
     * themselves partway through, and start it again when they need it.
     */
    @Before
    public void startServer() {
        StoreStub.start();
    }

    @After
    public void stopServer() {
        StoreStub.stop();
    }

    /**
     * setup runs the activity through create, start, resume and visible, so loading has begun when
     * this returns but has not finished, and callers must still wait. It returns the controller
     * rather than the activity so tests can drive recreate and destroy.
     */
    public static ActivityController<DetailActivity> open(int itemId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailActivity.class);
        intent.putExtra("url", ApiUrl.APP_GET_DETAIL_DATA_URL.getUrl() + ITEM_URL + itemId);
        intent.putExtra("from_page", PageType.applist.toString());
        return Robolectric.buildActivity(DetailActivity.class, intent).setup();
    }

    /**
     * Asserts the condition once more after idling, so a condition that never came true fails here
     * instead of letting the test go on with views that never loaded.
     */
    public static void waitFor(java.util.function.BooleanSupplier condition) {
        StoreStub.idleUntil(condition);
        assertTrue(condition.getAsBoolean());
    }

    /** Waits until the screen shows the view, taps it and returns the popup that it opens. */
    public static PopupWindow tapForPopup(DetailActivity detail, int viewId) {
        waitFor(() -> detail.findViewById(viewId) != null);
        detail.findViewById(viewId).performClick();
        // Robolectric's shadow application keeps the most recently shown popup, so this is the
        // popup the click showed, provided the click shows one.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /**
     * The screen's loading overlay: it turns GONE once data is shown, and it carries the error or
     * empty state with its action text.
     */
    static View loadingView(DetailActivity activity) {
        return activity.findViewById(R.id.loading_view);
    }

    /**
     * Item 101 loads into three pages with the first tab selected. A tab click moves the pager and
     * the selection with it, a direct setCurrentItem selects the matching tab, and tab_img
     * finishes the screen.
     */
    @Test
    public void showsThePagesAndFollowsTabsAndSwipes() {
        DetailActivity activity = open(101).get();
        waitFor(() -> activity.viewPager.getAdapter() != null && activity.viewPager.getAdapter().getCount() == 3);
        // The overlay hides only once data is bound, so the title can be read after this wait.
        waitFor(() -> loadingView(activity).getVisibility() == View.GONE);
        TextView title = activity.findViewById(R.id.text_title);
        assertEquals("星辰手机 Pro", title.getText().toString());
        assertTrue(activity.findViewById(R.id.tab_main).isSelected());

        activity.findViewById(R.id.tab_info).performClick();
        // The tab click's page change goes through the main looper, so idling runs it before the
        // checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, activity.viewPager.getCurrentItem());
        assertTrue(activity.findViewById(R.id.tab_info).isSelected());
        assertFalse(activity.findViewById(R.id.tab_main).isSelected());
        // two detail pictures, then the title row
        LinearLayout pictures = activity.picsFragment.getView().findViewById(R.id.container);
        assertEquals(3, pictures.getChildCount());

        activity.viewPager.setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.findViewById(R.id.tab_parameters).isSelected());
        RecyclerView rows = activity.textFragment.getView().findViewById(R.id.recycler_view);
        // Measure and layout at 480 by 800 make the RecyclerView create its row views; without
        // them getChildAt(0) would return null.
        rows.measure(0, 0);
        rows.layout(0, 0, 480, 800);
        assertEquals(3, rows.getAdapter().getItemCount());
        TextView firstKey = rows.getChildAt(0).findViewById(R.id.soccerParamKeyText);
        assertEquals("屏幕", firstKey.getText().toString());

        activity.findViewById(R.id.tab_img).performClick();
        assertTrue(activity.isFinishing());
    }

    /**
     * Handing the text page a new bean rebinds the same RecyclerView. A bean with one parameter
     * shows that parameter in the first row, and a bean without a text map leaves no rows.
     */
    @Test
    public void textPageFollowsEachNewBean() {
        DetailActivity activity = open(101).get();
        waitFor(() -> activity.viewPager.getAdapter() != null && activity.viewPager.getAdapter().getCount() == 3);
        activity.viewPager.setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rows = activity.textFragment.getView().findViewById(R.id.recycler_view);
        ProductParamBean weight = new ProductParamBean();
        weight.key = "重量";
        weight.value = "180 g";
        ProductAttrsDetailBean bean = new ProductAttrsDetailBean();
        bean.type = 2;
        bean.textMap = Collections.singletonList(weight);
        activity.textFragment.setAttrsDetail(bean);
        // Layout runs again after each new bean, since the child views change only on a layout
        // pass.
        rows.measure(0, 0);
        rows.layout(0, 0, 480, 800);
        assertEquals(2, rows.getChildCount());
        TextView key = rows.getChildAt(0).findViewById(R.id.soccerParamKeyText);
        assertEquals("重量", key.getText().toString());

        // a bean without a text map empties the page
        activity.textFragment.setAttrsDetail(new ProductAttrsDetailBean());
        rows.measure(0, 0);
        rows.layout(0, 0, 480, 800);
        assertEquals(0, rows.getChildCount());
    }

    /**
     * With StoreStub stopped before open, the first load fails and the action text shows the error
     * subtitle. Tapping it after the server is back reloads all three pages.
     */
    @Test
    public void failedLoadShowsTheErrorAndRetryLoads() {
        StoreStub.stop();
        DetailActivity activity = open(101).get();
        TextView action = loadingView(activity).findViewById(R.id.action_text_view);
        waitFor(() -> action.getVisibility() == View.VISIBLE);
        assertEquals(activity.getString(R.string.page_error_subtitle), action.getText().toString());

        StoreStub.start();
        action.performClick();
        waitFor(() -> loadingView(activity).getVisibility() == View.GONE);
        assertEquals(3, activity.viewPager.getAdapter().getCount());
    }

    /**
     * Waits until the adapter exists, then stops the server and recreates the activity, so the new
     * instance has no server while it loads. The test passes if the whole lifecycle runs to
     * destroyed without throwing.
     */
    @Test
    public void restartedScreenLeftBeforeItLoadsCloses() {
        ActivityController<DetailActivity> controller = open(101);
        waitFor(() -> controller.get().viewPager.getAdapter() != null);
        StoreStub.stop();
        controller.recreate().pause().stop().destroy();
        assertTrue(controller.get().isDestroyed());
    }

    /**
     * Item 104 is answered as disabled: the overlay shows the no_result title, and its action
     * finishes the screen rather than retrying.
     */
    @Test
    public void disabledProductShowsTheEmptyStateWhoseActionCloses() {
        DetailActivity activity = open(104).get();
        TextView action = loadingView(activity).findViewById(R.id.action_text_view);
        waitFor(() -> action.getVisibility() == View.VISIBLE);
        TextView title = loadingView(activity).findViewById(R.id.loading_title_text_view);
        assertEquals(activity.getString(R.string.no_result), title.getText().toString());
        action.performClick();
        assertTrue(activity.isFinishing());
    }

    /**
     * The indicator's line starts under slot 0 and ends under slot 1 after tab_info is tapped.
     */
    @Test
    public void tabUnderlineFollowsTheSelectedTab() {
        DetailActivity activity = open(101).get();
        waitFor(() -> activity.viewPager.getAdapter() != null && activity.viewPager.getAdapter().getCount() == 3);
        View indicator = activity.findViewById(R.id.indicator);
        assertEquals(0, underlinedSlot(indicator));
        activity.findViewById(R.id.tab_info).performClick();
        // The pager scrolls as frames are drawn.
        for (int i = 0; i < 30; i++) {
            // Thirty rounds of 50 ms advance the clock by 1.5 s, with a full draw of the window
            // each round.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            activity.getWindow().getDecorView().draw(new Canvas());
        }
        assertEquals(1, underlinedSlot(indicator));
    }

    /** The slot (of the three across the indicator's width) under the middle of the drawn line. */
    static int underlinedSlot(View indicator) {
        Canvas canvas = new Canvas();
        indicator.draw(canvas);
        ShadowCanvas.RectPaintHistoryEvent line = shadowOf(canvas).getLastDrawnRect();
        // The last rect drawn is taken as the line. Example: with a width of 480 and a line from
        // 160 to 320 the midpoint is 240, and 240 * 3 / 480 = 1.5, cut to slot 1.
        return (int) ((line.left + line.right) / 2 * 3 / indicator.getWidth());
    }
}
