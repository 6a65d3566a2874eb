/*
 * Contract between the search presenter and its screen. Through these calls the presenter drives
 * the loading state, keyword text, history and hot-word lists, result panels, sort and stock
 * indicators and the filter panel. It reads context, liveness and elapsed time back. setPresenter
 * comes from BaseView.
 */
package com.meizu.store.screen.search;

import android.content.Context;
import android.view.View;

import com.meizu.store.BaseView;
import com.meizu.store.bean.productlist.ProductListItemBean;
import com.meizu.store.bean.search.HotWordBean;

import java.util.ArrayList;
import java.util.List;

public interface SearchView extends BaseView<SearchPresenterContract> {
    void showLoading();

    void hideLoading();

    void showError(View.OnClickListener listener);

    void hideKeyboard();

    void setSearchText(String keyword);

    void showSearchResultsPanel();

    void clearSearch();

    void resetFilters();

    void showHistoryList();

    void showHistory(ArrayList<String> history);

    void showHotWords(List<HotWordBean> hotWords);

    void scrollResultsToTop();

    void finish();

    /**
     * When animate is true a visible panel slides out; when false it is hidden at once.
     */
    void dismissFilterPanel(boolean animate);

    void setSortDirection(boolean ascending);

    void setStockChecked(boolean stockChecked);

    void clearHistoryView();

    void appendProducts(ArrayList<ProductListItemBean> data);

    void showResults(List<ProductListItemBean> data, String tip);

    void showFilterPanel(boolean inStock);

    void dismissFilterPanelAnimated();

    void selectSortDefault();

    void selectSortPrice();

    void toggleStock();

    void hideHistoryList();

    boolean isActive();

    long getElapsedTime();

    /**
     * Context the presenter uses for preferences and for starting the detail screen.
     */
    Context getContext();
}
