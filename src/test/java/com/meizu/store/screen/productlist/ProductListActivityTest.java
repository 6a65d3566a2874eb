/*
 * Tests the product list screen opened as a home floor item opens it: the products loaded from the
 * StoreStub server, the title, a reload after a failed load, a single fragment after recreate, and
 * the detail Intent a product tap starts. The server runs for each test, and one test stops it on
 * purpose to force the error state. list() lays the RecyclerView out before each read, so that its
 * rows exist as child views.
 */
package com.meizu.store.screen.productlist;

import static com.meizu.store.screen.detail.DetailActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.meizu.store.R;
import com.meizu.store.StoreStub;
import com.meizu.store.screen.detail.DetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;


@RunWith(RobolectricTestRunner.class)
public class ProductListActivityTest {
    private ProductListActivity activity;
    private ActivityController<ProductListActivity> controller;

    @Before
    public void setUp() {
        StoreStub.start();
    }

    @After
    public void tearDown() {
        StoreStub.stop();
    }

    /** Opens the earphone category's list as a home floor item (operate type 3) does. */
    private void open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductListActivity.class);
        // The same extras a home floor item with operate type 3 passes: the list URL, the type and
        // a title.
        intent.putExtra("url", "http://app.store.res.shop.example/shopapp/list?id=2");
        intent.putExtra("type", 3);
        intent.putExtra("title", "耳机音箱专场");
        controller = Robolectric.buildActivity(ProductListActivity.class, intent).setup();
        activity = controller.get();
    }

    private RecyclerView list() {
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.rvList);
        // Measures and lays out with exact sizes each time it is called; a list that has never
        // been laid out has no child views for getChildAt.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    private String title() {
        return ((TextView) activity.findViewById(R.id.action_bar_left_title)).getText().toString();
    }

    @Test
    public void showsTheCategoryProducts() {
        open();
        // The stub's category holds three products, so a count of 3 means the load has finished.
        waitFor(() -> list().getAdapter().getItemCount() == 3);
        // The title shown differs from the "title" extra passed in.
        assertEquals("耳机音箱", title());
        assertEquals("星辰蓝牙音箱",
                ((TextView) list().getChildAt(1).findViewById(R.id.product_title)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.loading_layout).getVisibility());
    }

    @Test
    public void restartedScreenLoadsInItsOneFragment() {
        open();
        // Recreates the screen right away, before the first load has been waited on.
        activity = controller.recreate().get();
        waitFor(() -> list().getAdapter().getItemCount() == 3);
        assertEquals(1, activity.getSupportFragmentManager().getFragments().size());
    }

    @Test
    public void failedLoadShowsHintAndRefreshLoadsAgain() {
        // Stopping the server before launch makes the first load fail.
        StoreStub.stop();
        open();
        TextView action = (TextView) activity.findViewById(R.id.action_text_view);
        waitFor(() -> action.getVisibility() == View.VISIBLE);
        // A failed load shows the Wi-Fi hint with a refresh action.
        assertEquals(activity.getString(R.string.str_wifi_hint),
                ((TextView) activity.findViewById(R.id.loading_title_text_view)).getText().toString());
        assertEquals(activity.getString(R.string.global_refresh), action.getText().toString());

        // With the server back, a tap on the refresh action loads the list again.
        StoreStub.start();
        action.performClick();
        waitFor(() -> list().getAdapter().getItemCount() == 3);
    }

    @Test
    public void productOpensDetail() {
        open();
        waitFor(() -> list().getAdapter().getItemCount() == 3);
        // The third row is product 203.
        list().getChildAt(2).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), started.getComponent().getClassName());
        // The detail Intent marks its origin as "applist" and carries the product URL.
        assertEquals("applist", started.getStringExtra("from_page"));
        assertTrue(started.getStringExtra("url").contains("/item/203.html"));
    }

    @Test
    public void backButtonCloses() {
        open();
        // The arrow finishes the screen without waiting for the load.
        activity.findViewById(R.id.action_bar_left_button).performClick();
        assertTrue(activity.isFinishing());
    }
}
