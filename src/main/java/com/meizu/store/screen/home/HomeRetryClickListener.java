/*
 * Retry on the error view reloads home data and shows the loading layout while the request runs.
 */
package com.meizu.store.screen.home;

import android.view.View;

class HomeRetryClickListener implements View.OnClickListener {
    final HomeFragment fragment;

    HomeRetryClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.presenter.loadData(true);
    }
}
