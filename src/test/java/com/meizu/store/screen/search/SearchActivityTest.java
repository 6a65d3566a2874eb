/*
 * Drives SearchActivity under Robolectric through its flows: opening with hot words and saved
 * history, then typed, history-row and hot-word searches. It also covers clearing the history and
 * the box, price sort and the stock filter, loading the next page, a failed request with retry,
 * opening a result, and going back. Each test starts StoreStub first and stops it afterwards,
 * builds the screen with open(), and reads results only after search() or waitForResults() sees
 * the loading layout gone. Searched words are saved as JSON under the search_words_history_list
 * preference, which history() reads back.
 */
package com.meizu.store.screen.search;

import static com.meizu.store.screen.detail.DetailActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.meizu.store.R;
import com.meizu.store.StoreStub;
import com.meizu.store.screen.detail.DetailActivity;
import com.meizu.store.util.PrefUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {
    private SearchActivity activity;
    /**
     * Kept from open() so a test can recreate the activity and pick up the new instance from it.
     */
    private ActivityController<SearchActivity> controller;

    @Before
    public void setUp() {
        // The screen fetches hot words and results from StoreStub, so it runs for the whole test;
        // the failed-search test stops and restarts it on its own.
        StoreStub.start();
    }

    @After
    public void tearDown() {
        StoreStub.stop();
    }

    /** Opens the screen as the home and category screens do. */
    private void open() {
        Context context = RuntimeEnvironment.getApplication();
        controller = Robolectric.buildActivity(SearchActivity.class, new Intent(context, SearchActivity.class))
                .setup();
        activity = controller.get();
        // The screen counts as ready only once at least one hot word is shown; waitFor comes from
        // DetailActivityTest.
        waitFor(() -> !hotWords().isEmpty());
    }

    private <T extends View> T view(int id) {
        // The unchecked cast takes T from the caller's variable, so an id whose view has another
        // type fails with ClassCastException where the result is assigned.
        return (T) activity.findViewById(id);
    }

    private List<TextView> hotWords() {
        List<TextView> words = new ArrayList<>();
        collect(view(R.id.layout_hotwords), words);
        return words;
    }

    /**
     * Depth-first walk that adds every TextView in child order and descends into groups; views
     * that are neither are skipped, so hotWords().get(0) is the first word laid out.
     */
    private void collect(View v, List<TextView> out) {
        if (v instanceof TextView) {
            out.add((TextView) v);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    private RecyclerView results() {
        return view(R.id.listview_result);
    }

    /** The titles of the result cells bound so far, in grid order. */
    private List<String> titles() {
        RecyclerView list = results();
        // A RecyclerView creates and binds child cells only in a layout pass, so the list is
        // measured and laid out here; the 20000-pixel height lets every cell of the loaded pages
        // fit at once.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Every cell must contain a product_title TextView, otherwise this throws
            // NullPointerException.
            titles.add(((TextView) list.getChildAt(i).findViewById(R.id.product_title)).getText().toString());
        }
        return titles;
    }

    private void search(String text) {
        ((EditText) view(R.id.edittext_search)).setText(text);
        // With text in the box, the click starts a search, and the wait below holds until the
        // loading layout is hidden again.
        view(R.id.btn_search).performClick();
        waitForResults();
    }

    private void waitForResults() {
        // The only condition is that loading_layout is GONE, so if it is already gone when this is
        // called, it returns at once.
        waitFor(() -> view(R.id.loading_layout).getVisibility() == View.GONE);
    }

    private String history() {
        // Returns the raw stored JSON, or an empty string when nothing is stored.
        return PrefUtils.getString(activity, "search_words_history_list", "");
    }

    @Test
    public void opensWithHistoryAndHotWords() {
        // Stored before open() so the screen finds one saved word while it starts.
        PrefUtils.putString(RuntimeEnvironment.getApplication(), "search_words_history_list", "{\"list\":[\"耳机\"]}");
        open();
        assertEquals("手机", hotWords().get(0).getText().toString());
        ListView historyList = view(R.id.listview_history);
        assertEquals(View.VISIBLE, historyList.getVisibility());
        // The saved word sits at position 1; the history row click in another test uses position 1
        // for the first word as well.
        assertEquals("耳机", historyList.getAdapter().getItem(1));
        assertEquals(View.GONE, view(R.id.layout_result).getVisibility());

        // a restarted screen keeps one search page, which loads again
        activity = controller.recreate().get();
        waitFor(() -> !hotWords().isEmpty());
        // Recreation must not leave a second search fragment next to the restored one.
        assertEquals(1, activity.getSupportFragmentManager().getFragments().size());
    }

    @Test
    public void typedSearchShowsMatchesAndIsSaved() {
        open();
        // With no saved words the history list stays hidden.
        assertEquals(View.GONE, view(R.id.listview_history).getVisibility());
        search("耳机");
        assertEquals(View.VISIBLE, view(R.id.layout_result).getVisibility());
        assertEquals(2, results().getAdapter().getItemCount());
        assertEquals("[星辰入耳式耳机, 星辰头戴耳机]", titles().toString());
        assertTrue(history().contains("耳机"));

        EditText box = view(R.id.edittext_search);
        box.setText("充电器");
        // The keyboard's search action starts the same search as the button does.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitForResults();
        assertEquals("[星辰快速充电器]", titles().toString());
        // The newer word goes first: 充电器, searched last, is ahead of 耳机 in the saved list.
        assertEquals("{\"list\":[\"充电器\",\"耳机\"]}", history());
    }

    @Test
    public void emptyBoxSearchesNothing() {
        open();
        // The box is empty, so the click starts no request: neither the results nor the loading
        // layout appear.
        view(R.id.btn_search).performClick();
        assertEquals(View.GONE, view(R.id.layout_result).getVisibility());
        assertEquals(View.GONE, view(R.id.loading_layout).getVisibility());
    }

    @Test
    public void historyRowAndHotWordSearch() {
        PrefUtils.putString(RuntimeEnvironment.getApplication(), "search_words_history_list", "{\"list\":[\"手环\"]}");
        open();
        ListView historyList = view(R.id.listview_history);
        // Clicking the first saved word puts it into the box and searches for it.
        historyList.performItemClick(null, 1, 0);
        waitForResults();
        assertEquals("[星辰运动手环]", titles().toString());
        assertEquals("手环", ((EditText) view(R.id.edittext_search)).getText().toString());

        // The first hot word, 手机, is searched the same way and gives five matches.
        hotWords().get(0).performClick();
        waitForResults();
        assertEquals("手机", ((EditText) view(R.id.edittext_search)).getText().toString());
        assertEquals(5, titles().size());
    }

    @Test
    public void clearHistoryAndClearBox() {
        open();
        search("手环");
        // Deleting history empties the stored string and hides the list, even though a result page
        // is showing.
        view(R.id.btn_del_history).performClick();
        assertEquals("", history());
        assertEquals(View.GONE, view(R.id.listview_history).getVisibility());

        // The clear button shows because the box still holds 手环 from the search.
        assertEquals(View.VISIBLE, view(R.id.btn_clear).getVisibility());
        // Clearing the box also brings back the history layout, hides the results and empties the
        // result adapter.
        view(R.id.btn_clear).performClick();
        assertEquals("", ((EditText) view(R.id.edittext_search)).getText().toString());
        assertEquals(View.GONE, view(R.id.btn_clear).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.layout_history).getVisibility());
        assertEquals(View.GONE, view(R.id.layout_result).getVisibility());
        assertEquals(0, results().getAdapter().getItemCount());
    }

    @Test
    public void priceSortFlipsAndDefaultRestores() {
        open();
        search("耳机");
        // The first price click puts 星辰头戴耳机 first, and the second click reverses the order.
        view(R.id.layout_sort_price).performClick();
        waitForResults();
        assertEquals("[星辰头戴耳机, 星辰入耳式耳机]", titles().toString());
        view(R.id.layout_sort_price).performClick();
        waitForResults();
        assertEquals("[星辰入耳式耳机, 星辰头戴耳机]", titles().toString());
        // A third click leaves a price order active, so choosing default is checked against sorted
        // results and must bring back the search's own order.
        view(R.id.layout_sort_price).performClick();
        waitForResults();
        view(R.id.layout_sort_default).performClick();
        waitForResults();
        assertEquals("[星辰入耳式耳机, 星辰头戴耳机]", titles().toString());
        assertTrue(view(R.id.search_sort_default_text).isSelected());
    }

    @Test
    public void stockFilterShowsOnlyInStock() {
        open();
        search("手机");
        assertTrue(titles().contains("星辰手机 青春版"));
        // The stock sort tab opens the filter panel instead of searching at once.
        view(R.id.layout_sort_stock).performClick();
        assertEquals(View.VISIBLE, view(R.id.layout_search_sort_filter).getVisibility());
        view(R.id.layout_filter_stock).performClick();
        // Picking the stock option and then confirming closes the panel and starts the filtered
        // search.
        view(R.id.txt_filter_stock).performClick();
        assertEquals(View.GONE, view(R.id.layout_search_sort_filter).getVisibility());
        waitForResults();
        // Of the five phones, only 星辰手机 青春版 is out of stock, so four remain.
        assertEquals(4, titles().size());
        assertFalse(titles().contains("星辰手机 青春版"));
        assertTrue(view(R.id.txt_search_sort_stock).isSelected());
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPage() {
        open();
        search("星辰");
        // A search for 星辰 fills a first page of 20 results.
        assertEquals(20, results().getAdapter().getItemCount());
        RecyclerView list = results();
        // Position 19 is the last cell of the first page; reaching it requests the next page,
        // which here adds one result.
        list.smoothScrollToPosition(19);
        waitFor(() -> list.getAdapter().getItemCount() > 20);
        assertEquals(21, list.getAdapter().getItemCount());
    }

    @Test
    public void failedSearchShowsErrorAndRetryRepeatsIt() {
        open();
        // With StoreStub stopped the request fails, and the loading layout shows its action button
        // with the no_network title.
        StoreStub.stop();
        ((EditText) view(R.id.edittext_search)).setText("手环");
        view(R.id.btn_search).performClick();
        TextView action = view(R.id.action_text_view);
        waitFor(() -> action.getVisibility() == View.VISIBLE);
        assertEquals(activity.getString(R.string.no_network),
                ((TextView) view(R.id.loading_title_text_view)).getText().toString());

        StoreStub.start();
        // StoreStub is running again, so the action button repeats the same 手环 search, this time
        // successfully.
        action.performClick();
        waitForResults();
        assertEquals("[星辰运动手环]", titles().toString());
    }

    @Test
    public void resultOpensDetail() {
        open();
        search("手环");
        // Called only for its layout pass, so that the cell at position 0 exists before it is
        // clicked.
        titles();
        results().getChildAt(0).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("appsearch", started.getStringExtra("from_page"));
        assertTrue(started.getStringExtra("url").contains("/item/303.html"));
    }

    @Test
    public void backCloses() {
        open();
        // The back button finishes the activity.
        view(R.id.back_button).performClick();
        assertTrue(activity.isFinishing());
    }
}
