/*
 * Click handler for the error view's retry button; it asks the fragment's presenter to load the
 * category data again.
 */
package com.meizu.store.screen.category;

import android.view.View;

class RetryClickListener implements View.OnClickListener {

    final CategoryFragment fragment;

    RetryClickListener(CategoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.presenter.loadData();
    }
}
