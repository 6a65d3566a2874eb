package com.meizu.store.screen.category;

import android.view.View;

/**
 * Retry from the error state goes through loadData, which shows loading first.
 */
class RetryClickListener implements View.OnClickListener {

    final CategoryFragment activity;

    RetryClickListener(CategoryFragment activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.presenter.loadData();
    }
}
