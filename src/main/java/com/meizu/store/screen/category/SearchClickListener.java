/*
 * Click handler for the title bar's search button, forwarding to the fragment presenter's
 * openSearch.
 */
package com.meizu.store.screen.category;

import android.view.View;

class SearchClickListener implements View.OnClickListener {

    final CategoryFragment fragment;

    SearchClickListener(CategoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.presenter.openSearch();
    }
}
