/*
 * Receives the outcome of the hot-word request for SearchPresenter. On success it shows the
 * keywords. On either outcome it logs the search page with the view's elapsed time, but only while
 * the view is active.
 */
package com.meizu.store.screen.search;

import com.meizu.store.callback.ResponseListener;
import com.meizu.store.net.response.search.HotWordsResponse;
import com.meizu.store.oplog.OplogUploader;
import com.meizu.store.oplog.page.PageType;

/**
 * Handles the hot-word reply. Both outcomes send the appsearch page log, so the load time is
 * recorded even when the request fails.
 */
class HotWordsListener implements ResponseListener<HotWordsResponse> {

    final SearchPresenter presenter;

    HotWordsListener(SearchPresenter searchPresenter) {
        this.presenter = searchPresenter;
    }

    @Override
    public void onSuccess(HotWordsResponse hotWordsResponse) {
        // An inactive view gets neither the words nor the page log, so nothing is recorded after
        // the screen has gone away.
        if (this.presenter.view.isActive()) {
            try {
                // An error while showing the words is only printed, so the page log below is still
                // sent.
                this.presenter.view.showHotWords(hotWordsResponse.getKeywords());
            } catch (Exception e) {
                e.printStackTrace();
            }
            trackAppSearch();
        }
    }

    @Override
    public void onFailure(String errorCode, String errorMsg) {
        if (this.presenter.view.isActive()) {
            trackAppSearch();
        }
    }

    private void trackAppSearch() {
        // The page name is the string form of the appsearch PageType constant.
        OplogUploader.sendPageLog(PageType.appsearch.toString(), this.presenter.view.getElapsedTime());
    }
}
