/*
 * SearchResultListener builds this listener on a failure. A tap reads the presenter's loadingMore
 * flag and stored search parameters at tap time, so it repeats whichever request the presenter's
 * state describes at that moment.
 */
package com.meizu.store.screen.search;

import android.view.View;

/**
 * Retry action for a failed search load. It either repeats the next-page load or reruns the full
 * search with the presenter's stored keyword, sort and stock filter.
 */
class SearchRetryListener implements View.OnClickListener {

    final SearchResultListener parent;

    SearchRetryListener(SearchResultListener resultListener) {
        this.parent = resultListener;
    }

    @Override
    public void onClick(View v) {
        if (this.parent.presenter.loadingMore) {
            this.parent.presenter.loadNextPage();
        } else {
            // A full rerun replaces the list once it succeeds, because loadingMore is false.
            this.parent.presenter.doSearch(this.parent.presenter.keyword, this.parent.presenter.sortName, this.parent.presenter.sortDirection, this.parent.presenter.showInStockOnly);
        }
    }
}
