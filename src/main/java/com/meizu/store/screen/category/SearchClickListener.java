package com.meizu.store.screen.category;

import android.view.View;

/**
 * Reads the fragment's presenter at click time, so a later setPresenter takes effect.
 */
class SearchClickListener implements View.OnClickListener {

    final CategoryFragment activity;

    SearchClickListener(CategoryFragment activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.presenter.openSearch();
    }
}
