/*
 * On a swipe-down refresh, records an analytics event and reloads home data without the loading
 * view. The callback later stops the swipe indicator.
 */
package com.meizu.store.screen.home;

import android.support.v4.widget.SwipeRefreshLayout;

import com.meizu.store.util.Analytics;

class HomeRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final HomeFragment fragment;

    HomeRefreshListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        Analytics.onEventSimple(Analytics.HOME_REFRESH_ACTION);
        fragment.presenter.loadData(false);
    }
}
