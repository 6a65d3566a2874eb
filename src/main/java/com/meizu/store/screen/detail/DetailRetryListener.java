/*
 * Retry button handler for the detail error view. It shows the loading state again, then asks the
 * presenter to retry.
 */
package com.meizu.store.screen.detail;

import android.view.View;

class DetailRetryListener implements View.OnClickListener {

    final DetailActivity activity;

    DetailRetryListener(DetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.loadingLayout.showLoading();
        activity.presenter.retry();
    }
}
