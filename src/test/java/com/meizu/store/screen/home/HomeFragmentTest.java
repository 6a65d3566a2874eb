/*
 * Drives HomeFragment inside Main2Activity while StoreStub answers its requests. open builds the
 * main screen through Main2ActivityTest and keeps the fragment and its RecyclerView.
 * waitForSections idles until rows are laid out, and holderAt scrolls to a position before asking
 * for its holder. Tests check the nine floor types and their bound text, pull-to-refresh and its
 * failure with retry, where the search box and floor taps lead, and the carousel's auto scroll
 * with its dots read back from the shadow canvas.
 */
package com.meizu.store.screen.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.meizu.store.screen.main.Main2ActivityTest.tap;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.meizu.store.R;
import com.meizu.store.StoreStub;
import com.meizu.store.screen.main.Main2Activity;
import com.meizu.store.screen.main.Main2ActivityTest;
import com.meizu.store.activity.WebViewPluginActivity;
import com.meizu.store.oplog.OplogUploader;
import com.meizu.store.screen.detail.DetailActivity;
import com.meizu.store.screen.productlist.ProductListActivity;
import com.meizu.store.screen.search.SearchActivity;
import com.meizu.store.widget.home.BannerViewHolder;
import com.meizu.store.widget.home.CarouselViewHolder;
import com.meizu.store.widget.home.HeaderMoreHolder;
import com.meizu.store.widget.home.HomeSectionHolder;
import com.meizu.store.widget.home.NavigationHolder;
import com.meizu.store.widget.home.ProductPairHolder;
import com.meizu.store.widget.home.RecommendHolder;
import com.meizu.store.widget.home.SingleImageViewHolder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowCanvas;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TreeMap;

/**
 * Each test opens the main screen anew with StoreStub started. The page load time in OplogUploader
 * is set through static calls, so the first test resets it before checking it.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    /**
     * Prefix of the resource URLs that floor taps put into Intents, as in RES + "list?id=1".
     */
    static final String RES = "http://app.store.res.shop.example/shopapp/";

    /**
     * Set by open; the helpers below read them, so each test calls open first.
     */
    Main2Activity activity;
    HomeFragment fragment;
    RecyclerView list;

    @Before
    public void setUp() {
        StoreStub.start();
    }

    @After
    public void tearDown() {
        StoreStub.stop();
    }

    /** Opens the app's main screen, which holds the page with its presenter. */
    void open() {
        activity = Main2ActivityTest.open();
        fragment = Main2ActivityTest.page(activity, HomeFragment.class);
        list = (RecyclerView) fragment.getView().findViewById(R.id.recycler_view);
    }

    void waitForSections() {
        // Only waits and asserts nothing, so callers that need the floors assert on them
        // afterwards.
        StoreStub.idleUntil(() -> list.getAdapter() != null && list.getChildCount() > 0);
    }

    RecyclerView.ViewHolder holderAt(int position) {
        // Scrolling first lays out the row, since findViewHolderForAdapterPosition returns null
        // for a position with no bound holder.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void loadsEveryFloorTypeAndReportsTheLoadTime() {
        // Resets the load time to 0, so the final check above 0 proves this load set it.
        OplogUploader.updatePageLoadTime(0, OplogUploader.TYPE_ONE);
        open();
        waitForSections();
        // One holder class per floor, in adapter order, with ProductPairHolder appearing for two
        // rows.
        List<Class<?>> expected = Arrays.<Class<?>>asList(CarouselViewHolder.class, NavigationHolder.class,
                RecommendHolder.class, BannerViewHolder.class, ProductPairHolder.class, ProductPairHolder.class,
                HeaderMoreHolder.class, HomeSectionHolder.class, SingleImageViewHolder.class);
        assertEquals(expected.size(), list.getAdapter().getItemCount());
        for (int i = 0; i < expected.size(); i++) {
            assertEquals(expected.get(i), holderAt(i).getClass());
        }
        assertEquals("手机", text(holderAt(1).itemView, R.id.tv_nav_item1_title));
        assertEquals("精选推荐", text(holderAt(2).itemView, R.id.tv_title));
        assertEquals("星辰手机 Pro", text(holderAt(4).itemView.findViewById(R.id.ll_item1), R.id.ip));
        assertEquals("星辰头戴耳机", text(holderAt(5).itemView.findViewById(R.id.ll_item2), R.id.ip));
        assertEquals("星辰快速充电器", text(holderAt(6).itemView, R.id.tv_title));
        View hot = holderAt(7).itemView;
        assertEquals("热销排行", text(hot, R.id.title));
        assertEquals("¥2499", text(hot, R.id.tv_item1_current_price));
        assertEquals("¥2799", text(hot, R.id.tv_item1_original_price));
        assertTrue(OplogUploader.getPageLoadTime(OplogUploader.TYPE_ONE) > 0);
    }

    @Test
    public void pullToRefreshLoadsAgain() {
        open();
        waitForSections();
        // A one-element array gives the anonymous observer a counter it can change.
        int[] changes = new int[1];
        // Registered after the first load, so only the refresh's change is counted, and exactly
        // one is expected.
        list.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                changes[0]++;
            }
        });
        SwipeRefreshLayout refresh = (SwipeRefreshLayout) fragment.getView().findViewById(R.id.refresh_layout);
        pullDown(refresh);
        StoreStub.idleUntil(() -> changes[0] > 0);
        assertEquals(1, changes[0]);
        assertFalse(refresh.isRefreshing());

        // an answer without floors empties the list
        ((HomeSectionAdapter) list.getAdapter()).setSections(new ArrayList<>());
        // 100 ms lets the adapter's change reach the layout, after which no rows remain.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(0, list.getChildCount());
    }

    /**
     * Drags from y = 10 to 610 in ten moves of 60 px, 20 ms apart, along the view's middle. That
     * is far enough for the layout to report refreshing.
     */
    static void pullDown(SwipeRefreshLayout view) {
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 10, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, x, 10 + i * 60, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 240, MotionEvent.ACTION_UP, x, 610, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(((SwipeRefreshLayout) view).isRefreshing());
        // The layout calls its listener when its spinner animation ends, which needs real frames;
        // the test calls the listener that the layout holds.
        try {
            java.lang.reflect.Field field = SwipeRefreshLayout.class.getDeclaredField("mListener");
            field.setAccessible(true);
            ((SwipeRefreshLayout.OnRefreshListener) field.get(view)).onRefresh();
        } catch (ReflectiveOperationException e) {
            // A missing or inaccessible field fails the test, with the reflection error as its
            // cause.
            throw new AssertionError(e);
        }
    }

    /**
     * With StoreStub stopped, a refresh shows the loading layout with the network error and its
     * retry text, and the spinner stops. Retrying after a restart loads all nine floors again.
     */
    @Test
    public void failedRefreshShowsTheErrorAndRetryLoads() {
        open();
        waitForSections();
        StoreStub.stop();
        SwipeRefreshLayout refresh = (SwipeRefreshLayout) fragment.getView().findViewById(R.id.refresh_layout);
        pullDown(refresh);
        View loading = fragment.getView().findViewById(R.id.loading_layout);
        StoreStub.idleUntil(() -> loading.getVisibility() == View.VISIBLE);
        assertEquals("网络异常", text(loading, R.id.loading_title_text_view));
        assertFalse(refresh.isRefreshing());

        StoreStub.start();
        TextView retry = (TextView) loading.findViewById(R.id.action_text_view);
        assertEquals("加载失败，点击重试", retry.getText().toString());
        retry.performClick();
        StoreStub.idleUntil(() -> loading.getVisibility() == View.GONE);
        assertEquals(View.GONE, loading.getVisibility());
        assertEquals(9, list.getAdapter().getItemCount());
    }

    @Test
    public void searchOpensTheSearchScreen() {
        open();
        // tap is a Main2ActivityTest helper that returns the Intent the tap started.
        Intent intent = tap(activity, fragment.getView().findViewById(R.id.home_title_search_view));
        assertEquals(SearchActivity.class.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void floorTapsOpenTheirTargets() {
        open();
        waitForSections();
        // Type 1 with an H5 detail page: the detail screen, twice with the same URL.
        View page = currentPage(((CarouselViewHolder) holderAt(0)).viewPager);
        String detail = RES + "itemnumber/detail?url=http://detail.mall.shop.example/item/101.html";
        // Tapped twice to check that the second tap sends the same URL as the first.
        for (int i = 0; i < 2; i++) {
            Intent intent = tap(activity, page);
            assertEquals(DetailActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(detail, intent.getStringExtra("url"));
            assertEquals("appindex", intent.getStringExtra("from_page"));
            assertEquals("星辰手机 Pro 首发", intent.getStringExtra("title"));
        }
        View nav = holderAt(1).itemView;
        // Type 1 with another web page: the web view.
        Intent web = tap(activity, nav.findViewById(R.id.ll_item4));
        assertEquals(WebViewPluginActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://mall.shop.example/member/coupon", web.getStringExtra("url"));
        // Type 3: the product list.
        Intent list = tap(activity, nav.findViewById(R.id.ll_item1));
        assertEquals(ProductListActivity.class.getName(), list.getComponent().getClassName());
        assertEquals(RES + "list?id=1", list.getStringExtra("url"));
        assertEquals("手机", list.getStringExtra("title"));
        assertEquals(3, list.getIntExtra("type", 0));
        // Type 2: the detail screen with the item's own URL.
        Intent product = tap(activity, holderAt(7).itemView.findViewById(R.id.ll_item1));
        assertEquals(DetailActivity.class.getName(), product.getComponent().getClassName());
        assertEquals(RES + "itemnumber/detail?url=http://detail.mall.shop.example/item/101.html&id=101",
                product.getStringExtra("url"));
        assertEquals("appindex", product.getStringExtra("from_page"));
    }

    /**
     * LEGACY graphics mode lets the shadow canvas record the drawn circles, so dots can read back
     * their colours.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.LEGACY)
    public void carouselLoopsAndAutoScrollsWithItsDots() {
        open();
        waitForSections();
        CarouselViewHolder carousel = (CarouselViewHolder) holderAt(0);
        // page and fill are the two dot colours. At item 0 the first dot has fill and the second
        // has page.
        int page = activity.getResources().getColor(R.color.g);
        int fill = activity.getResources().getColor(R.color.h);
        assertEquals(0, carousel.viewPager.getCurrentItem());
        assertEquals(Arrays.asList(fill, page), dots(carousel.indicator));
        // Two real pages: every 5 s the next one, past the last the first again, also once the
        // pager has run through its copies (checked 0.6 s after each step, when an edge copy has
        // been swapped for a middle one).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        for (int step = 1; step <= 8; step++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5000));
            // Eight steps of 5 s: odd steps show item 1 and even steps item 0, and the fill colour
            // moves with the current item.
            assertEquals(step % 2, carousel.viewPager.getCurrentItem());
            assertEquals(step % 2 == 0 ? Arrays.asList(fill, page) : Arrays.asList(page, fill),
                    dots(carousel.indicator));
        }
    }

    /** The colour of each dot the indicator draws, left to right: the last one drawn there. */
    static List<Integer> dots(View indicator) {
        // Draws onto a bitmap the size of the indicator. The TreeMap keys each circle by its
        // centre x, so the values come out left to right, and a later circle at the same x
        // replaces an earlier one.
        Canvas canvas = new Canvas(Bitmap.createBitmap(indicator.getWidth(), indicator.getHeight(),
                Bitmap.Config.ARGB_8888));
        indicator.draw(canvas);
        ShadowCanvas drawn = shadowOf(canvas);
        TreeMap<Float, Integer> colors = new TreeMap<>();
        for (int i = 0; i < drawn.getCirclePaintHistoryCount(); i++) {
            colors.put(drawn.getDrawnCircle(i).centerX, drawn.getDrawnCircle(i).paint.getColor());
        }
        return new ArrayList<>(colors.values());
    }

    static View currentPage(android.support.v4.view.ViewPager pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            // The child whose left edge equals the pager's scroll offset is the page in view; if
            // no child matches, the test fails.
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                return pager.getChildAt(i);
            }
        }
        throw new AssertionError("no page in view");
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
