/*
 * Drives the search screen. It turns taps and editor actions into keyword searches, and keeps the
 * current keyword, sort field, price direction and stock filter so that re-sorting and paging
 * reuse them. It also stores up to nine recent keywords as JSON in preferences. The constructor
 * registers itself on the view and gives the hot-word and result loaders listener objects that
 * hold this presenter. start() must run once the view's widgets exist. Every search goes through
 * doSearch, which asks for page 1 of 20 items; later pages come from loadNextPage, which reads the
 * page counts from searchResponse.
 */
package com.meizu.store.screen.search;

import android.content.Intent;
import android.text.TextUtils;
import android.view.inputmethod.EditorInfo;

import com.google.gson.Gson;
import com.meizu.store.application.MApplication;
import com.meizu.store.bean.productlist.ProductListItemBean;
import com.meizu.store.bean.search.SearchHistoryBean;
import com.meizu.store.callback.BaseRequest;
import com.meizu.store.callback.HotWordsCallback;
import com.meizu.store.callback.SearchResultCallback;
import com.meizu.store.config.ApiUrl;
import com.meizu.store.config.ParamKey;
import com.meizu.store.net.params.RequestParams;
import com.meizu.store.net.response.search.HotWordsResponse;
import com.meizu.store.net.response.search.SearchResultResponse;
import com.meizu.store.oplog.page.PageType;
import com.meizu.store.screen.detail.DetailActivity;
import com.meizu.store.util.Analytics;
import com.meizu.store.util.PrefUtils;

import java.util.ArrayList;
import java.util.Map;

public class SearchPresenter implements SearchPresenterContract {

    public static final String SORT_DEFAULT = "SYS";
    public static final String SORT_PRICE = "PRICE";
    private static final String SEARCH_HISTORY_KEY = "search_words_history_list";
    /**
     * Upper bound on stored keywords, counting the newest one.
     */
    private static final int MAX_HISTORY_SIZE = 9;

    SearchView view;
    /**
     * True means ascending. It is flipped before each price-sort search, so from the reset value
     * the first price tap sorts descending.
     */
    private boolean priceAscending;
    private boolean inStock;
    /**
     * Whether system sort is active. It stops a repeated default search and decides which sort a
     * stock change re-runs.
     */
    private boolean sortBySystem;

    /**
     * Request state reused by re-sorts and paging. Direction 0 is ascending or default and 1 is
     * descending; showInStockOnly is 1 when only in-stock items are wanted.
     */
    String keyword;
    int showInStockOnly;
    int sortDirection;
    String sortName;

    /**
     * False for a first-page request, true for a follow-up page.
     */
    boolean loadingMore;
    SearchResultResponse searchResponse;
    ArrayList<ProductListItemBean> products;

    private BaseRequest<SearchResultResponse> searchLoader;
    private BaseRequest<HotWordsResponse> hotWordsLoader;

    public SearchPresenter(SearchView view) {
        this.view = view;
        view.setPresenter(this);

        hotWordsLoader = new HotWordsCallback(MApplication.getInstance());
        hotWordsLoader.setCallback(new HotWordsListener(this));

        searchLoader = new SearchResultCallback(MApplication.getInstance());
        searchLoader.setCallback(new SearchResultListener(this));
    }

    @Override
    public void onBackClick() {
        view.finish();
    }

    final void doSearch(String keyword, String sortName, int sortDirection, int showInStockOnly) {
        Analytics.onEventWithParamSimple(Analytics.SEARCH_RESULT, "选项", "排序:" + sortName + "_" +
                sortDirection + ",有货:" + showInStockOnly);
        // A null or empty keyword keeps the previous one, which is how sort and stock changes
        // re-run the current search.
        if (!TextUtils.isEmpty(keyword)) {
            this.keyword = keyword;
            view.showSearchResultsPanel();
        }
        view.hideKeyboard();

        this.sortName = sortName;
        this.sortDirection = sortDirection;
        this.showInStockOnly = showInStockOnly;
        view.scrollResultsToTop();
        // Each search moves its keyword to the front of the stored history and refreshes the
        // history list.
        saveSearchHistory(this.keyword);
        view.showHistory(loadSearchHistory());
        view.showHistoryList();
        view.showLoading();
        view.setSearchText(this.keyword);

        loadingMore = false;
        Map<String, String> params = new RequestParams().build();
        params.put(ParamKey.PARAMS_SERRCHWORD.getValue(), this.keyword);
        params.put(ParamKey.PARAMS_SORTNAME.getValue(), this.sortName);
        params.put(ParamKey.PARAMS_SORTDIRECTION.getValue(), String.valueOf(this.sortDirection));
        params.put(ParamKey.PARAMS_SHOWINSTOCK.getValue(), String.valueOf(this.showInStockOnly));
        // A fresh search always starts at page 1, with 20 items per page.
        params.put(ParamKey.PARAMS_PAGENUM.getValue(), String.valueOf(1));
        params.put(ParamKey.PARAMS_PAGESIZE.getValue(), String.valueOf(20));
        searchLoader.sendPostRequest(ApiUrl.APP_GET_SEARCH_DATA_URL.getUrl(), params);
    }

    final void loadNextPage() {
        // Stops when no response has arrived yet or the last page is already loaded. For example,
        // page 2 of 2 sends nothing, while page 1 of 3 asks for page 2.
        if (searchResponse == null || searchResponse.getCurrentPage() >= searchResponse.getTotalPages()) {
            return;
        }

        loadingMore = true;
        view.showLoading();
        Map<String, String> params = new RequestParams().build();
        params.put(ParamKey.PARAMS_SERRCHWORD.getValue(), this.keyword);
        params.put(ParamKey.PARAMS_SORTNAME.getValue(), this.sortName);
        params.put(ParamKey.PARAMS_SORTDIRECTION.getValue(), String.valueOf(this.sortDirection));
        params.put(ParamKey.PARAMS_SHOWINSTOCK.getValue(), String.valueOf(this.showInStockOnly));
        params.put(ParamKey.PARAMS_PAGENUM.getValue(), String.valueOf(searchResponse.getCurrentPage() + 1));
        params.put(ParamKey.PARAMS_PAGESIZE.getValue(), String.valueOf(20));
        searchLoader.sendPostRequest(ApiUrl.APP_GET_SEARCH_DATA_URL.getUrl(), params);
    }

    @Override
    public void onClearClick() {
        view.clearSearch();
    }

    private void clearSearchHistory() {
        // Stores an empty string, which loadSearchHistory reads as no history.
        PrefUtils.putString(view.getContext(), SEARCH_HISTORY_KEY, "");
    }

    private void saveSearchHistory(String text) {
        if (!TextUtils.isEmpty(text)) {
            String tmp = PrefUtils.getString(view.getContext(), SEARCH_HISTORY_KEY, null);
            SearchHistoryBean bean = new SearchHistoryBean();

            boolean isNew = true;
            int index = 1;
            // Builds the new list with the keyword first, followed by the saved entries in order.
            // index counts entries including the keyword, so at most eight saved ones follow, nine
            // in total.
            if (!TextUtils.isEmpty(tmp)) {
                SearchHistoryBean saved = new Gson().fromJson(tmp, SearchHistoryBean.class);
                bean.getList().add(text);
                for (String item : saved.getList()) {
                    // If the keyword matches one of the first eight saved entries, nothing is
                    // written and the stored order stays. A match further down is never reached,
                    // so that entry is dropped along with the rest of the tail.
                    if (item.equals(text)) {
                        isNew = false;
                        break;
                    }
                    bean.getList().add(item);
                    if (++index >= MAX_HISTORY_SIZE) {
                        break;
                    }
                }
            } else {
                bean.getList().add(text);
            }

            if (isNew) {
                PrefUtils.putString(view.getContext(), SEARCH_HISTORY_KEY, new Gson().toJson(bean));
            }
        }
    }

    private void loadHotWords() {
        hotWordsLoader.sendPostRequest(ApiUrl.APP_GET_HOT_WORD_DATA_URL.getUrl(), null);
    }

    private void resetSearchState() {
        priceAscending = true;
        inStock = false;
        sortBySystem = false;
        view.resetFilters();
    }

    @Override
    public void onFilterToggle(boolean show) {
        if (show) {
            view.showFilterPanel(inStock);
        } else {
            view.dismissFilterPanel(true);
        }
    }

    @Override
    public void onFilterDimClick() {
        // Sets the stock indicator back to the applied state, dropping any unconfirmed switch
        // flip, before closing the panel.
        view.setStockChecked(inStock);
        view.dismissFilterPanelAnimated();
    }

    @Override
    public void onSortDefaultClick() {
        // Repeated default taps don't search again; they only close the filter panel.
        if (!sortBySystem) {
            view.selectSortDefault();
            sortBySystem = true;
            doSearch(null, SORT_DEFAULT, 0, inStock ? 1 : 0);
        }
        view.dismissFilterPanel(false);

    }

    @Override
    public void onSortPriceClick() {
        view.dismissFilterPanel(false);
        // Each price tap flips the direction: starting from ascending, the first tap asks for
        // direction 1 (descending) and the next for 0.
        priceAscending = !priceAscending;
        view.setSortDirection(priceAscending);

        sortBySystem = false;
        doSearch(null, SORT_PRICE, priceAscending ? 0 : 1, inStock ? 1 : 0);
        view.selectSortPrice();
    }

    @Override
    public void onStockToggle() {
        view.toggleStock();
    }

    @Override
    public void onStockChecked(boolean checked) {
        view.dismissFilterPanel(false);
        // Searches again only on an actual change, reusing whichever sort is active.
        if (inStock != checked) {
            inStock = checked;
            view.setStockChecked(inStock);
            if (sortBySystem) {
                doSearch(null, SORT_DEFAULT, 0, inStock ? 1 : 0);
            } else {
                doSearch(null, SORT_PRICE, priceAscending ? 0 : 1, inStock ? 1 : 0);
            }
        }
    }

    @Override
    public void onProductClick(ProductListItemBean bean) {
        // Opens the product detail screen, tagging the source page and passing the product's
        // detail request as the url extra.
        Intent intent = new Intent(view.getContext(), DetailActivity.class);
        intent.putExtra("from_page", PageType.appsearch.toString());
        intent.putExtra("url", bean.getDetailRequest());
        view.getContext().startActivity(intent);
    }

    @Override
    public void onLoadMore() {
        loadNextPage();
    }

    @Override
    public void onSearchClick(boolean hasText, String text) {
        if (hasText) {
            resetSearchState();
            doSearch(text, SORT_DEFAULT, 0, 0);
        }
    }

    @Override
    public boolean onEditorAction(int actionId, String text) {
        // Consumes only the keyboard search action with text; anything else returns false so the
        // editor handles it.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            if (text.length() > 0) {
                resetSearchState();
                doSearch(text, SORT_DEFAULT, 0, 0);
                return true;
            }
        }
        return false;
    }

    @Override
    public void onClearHistoryClick() {
        clearSearchHistory();
        view.clearHistoryView();
    }

    @Override
    public void onHistoryItemClick(String text) {
        // History and hot-word picks search with default sort and no stock filter, but unlike
        // typed searches they leave the sort flags as they were.
        doSearch(text, SORT_DEFAULT, 0, 0);
    }

    @Override
    public void onHotWordClick(String text) {
        doSearch(text, SORT_DEFAULT, 0, 0);
    }

    @Override
    public void start() {
        priceAscending = true;
        inStock = false;
        sortBySystem = false;

        products = new ArrayList<>();
        ArrayList<String> history = loadSearchHistory();
        view.showHistory(history);
        // With no stored history the list is hidden, which also hides its header and clear button.
        if (history == null || history.size() == 0) {
            view.hideHistoryList();
        }

        view.appendProducts(products);
        loadHotWords();
    }

    private ArrayList<String> loadSearchHistory() {
        ArrayList<String> list = null;
        String tmp = PrefUtils.getString(view.getContext(), SEARCH_HISTORY_KEY, null);
        if (!TextUtils.isEmpty(tmp)) {
            // Returns null when nothing is stored; start() and the adapter both treat null as
            // empty.
            list = new Gson().fromJson(tmp, SearchHistoryBean.class).getList();
        }
        return list;
    }
}
