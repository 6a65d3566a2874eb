/*
 * Declares the search screen's user events for its presenter: start, back, clear and search
 * actions, history and hot-word picks, paging, sorting, filter and stock toggles, and product
 * taps. Only onEditorAction returns a value, a boolean given back to its caller.
 */
package com.meizu.store.screen.search;

import com.meizu.store.bean.productlist.ProductListItemBean;

/**
 * Everything the search screen asks of its presenter. SearchPresenter is the implementation.
 */
public interface SearchPresenterContract {
    void start();

    void onBackClick();

    void onClearClick();

    void onSearchClick(boolean hasText, String text);

    boolean onEditorAction(int actionId, String text);

    void onClearHistoryClick();

    void onHistoryItemClick(String text);

    void onHotWordClick(String text);

    void onLoadMore();

    void onSortDefaultClick();

    void onSortPriceClick();

    void onFilterToggle(boolean show);

    void onFilterDimClick();

    void onStockToggle();

    void onStockChecked(boolean checked);

    void onProductClick(ProductListItemBean bean);
}
