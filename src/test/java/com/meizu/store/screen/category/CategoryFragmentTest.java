/*
 * Checks the category page of the main screen against the local server's catalogue. open builds
 * Main2Activity through Main2ActivityTest, then finds the CategoryFragment page and its
 * RecyclerView. waitForSections idles until the adapter has laid out a child. section scrolls a
 * position into view so that its view holder exists, and cells flattens that section's rows into a
 * list of titles.
 */
package com.meizu.store.screen.category;

import static org.junit.Assert.assertEquals;
import static com.meizu.store.screen.main.Main2ActivityTest.tap;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meizu.store.R;
import com.meizu.store.StoreStub;
import com.meizu.store.screen.main.Main2Activity;
import com.meizu.store.screen.main.Main2ActivityTest;
import com.meizu.store.screen.detail.DetailActivity;
import com.meizu.store.screen.productlist.ProductListActivity;
import com.meizu.store.screen.search.SearchActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CategoryFragmentTest {
    /**
     * The common prefix of the URLs that tapped cells and "more" links pass on.
     */
    static final String RES = "http://app.store.res.shop.example/shopapp/";

    Main2Activity activity;
    CategoryFragment fragment;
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
        fragment = Main2ActivityTest.page(activity, CategoryFragment.class);
        list = (RecyclerView) fragment.getView().findViewById(R.id.recycler_view);
    }

    void waitForSections() {
        // An adapter that is set and has at least one child laid out means the first load has
        // arrived.
        StoreStub.idleUntil(() -> list.getAdapter() != null && list.getChildCount() > 0);
    }

    /** The section's rows: its title row, then rows of three cells. */
    ViewGroup section(int position) {
        // Scrolls first, because findViewHolderForAdapterPosition returns null for positions that
        // are not laid out; the idle then runs the layout.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        // R.id.bo is the section's container: child 0 is the title row, and the later children are
        // rows of cells.
        return (ViewGroup) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.bo);
    }

    /** The titles of a section's cells, row by row; "" for an empty padding cell. */
    static List<String> cells(ViewGroup section) {
        List<String> titles = new ArrayList<>();
        // Starts at 1 to skip the title row.
        for (int i = 1; i < section.getChildCount(); i++) {
            ViewGroup row = (ViewGroup) section.getChildAt(i);
            for (int j = 0; j < row.getChildCount(); j++) {
                TextView title = (TextView) row.getChildAt(j).findViewById(R.id.productInfo);
                // A cell without a productInfo view is padding and is recorded as an empty string.
                titles.add(title == null ? "" : title.getText().toString());
            }
        }
        return titles;
    }

    @Test
    public void showsEverySectionWithItsCells() {
        open();
        waitForSections();
        // Three sections and the footer.
        assertEquals(4, list.getAdapter().getItemCount());
        ViewGroup phones = section(0);
        assertEquals("手机", ((TextView) ((ViewGroup) phones.getChildAt(0)).getChildAt(0)).getText().toString());
        // Four phones fill the first row of three and one cell of the second row, which is padded
        // with two empty cells, giving six entries.
        assertEquals(Arrays.asList("星辰手机 Pro", "星辰手机 青春版", "星辰手机 Note", "星辰手机 Mini", "", ""),
                cells(phones));
        assertEquals(Arrays.asList("星辰入耳式耳机", "星辰蓝牙音箱", "星辰头戴耳机"), cells(section(1)));
        assertEquals(Arrays.asList("星辰快速充电器", "星辰手机保护壳", "星辰运动手环"), cells(section(2)));
    }

    @Test
    public void failedLoadShowsTheErrorAndRetryLoads() {
        // Stopped before open, so the first load fails and the error view shows.
        StoreStub.stop();
        open();
        View loading = fragment.getView().findViewById(R.id.loading_view);
        StoreStub.idleUntil(() -> loading.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, loading.getVisibility());
        assertEquals(activity.getString(R.string.page_error_title),
                ((TextView) loading.findViewById(R.id.loading_title_text_view)).getText().toString());

        StoreStub.start();
        loading.findViewById(R.id.action_text_view).performClick();
        StoreStub.idleUntil(() -> loading.getVisibility() == View.GONE);
        assertEquals(View.GONE, loading.getVisibility());
        // After retry, the same four items are present: three sections and the footer.
        assertEquals(4, list.getAdapter().getItemCount());
    }

    @Test
    public void searchOpensTheSearchScreen() {
        open();
        Intent intent = tap(activity, fragment.getView().findViewById(R.id.home_title_search_view));
        assertEquals(SearchActivity.class.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void cellAndMoreTapsOpenTheirTargets() {
        open();
        waitForSections();
        ViewGroup headsets = section(1);
        // Cell 0 of row 1 in the headphones section is that section's first product.
        Intent detail = tap(activity, ((ViewGroup) headsets.getChildAt(1)).getChildAt(0));
        assertEquals(DetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail URL is RES plus the item's detail path and its id; from_page marks the
        // category list as the source.
        assertEquals(RES + "itemnumber/detail?url=http://detail.mall.shop.example/item/201.html&id=201",
                detail.getStringExtra("url"));
        assertEquals("applist", detail.getStringExtra("from_page"));
        assertEquals("星辰入耳式耳机", detail.getStringExtra("title"));

        // Child 1 of the title row is the "more" link, which opens the product list for category
        // id 2 with the section's title.
        Intent more = tap(activity, ((ViewGroup) headsets.getChildAt(0)).getChildAt(1));
        assertEquals(ProductListActivity.class.getName(), more.getComponent().getClassName());
        assertEquals(RES + "list?id=2", more.getStringExtra("url"));
        assertEquals("耳机音箱", more.getStringExtra("title"));
    }
}
