package com.meizu.store.screen.home;

import android.support.v4.widget.dz;

import com.meizu.store.util.Analytics;

class HomeRefreshListener implements dz {
    final HomeFragment fragment;

    HomeRefreshListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a() {
        // Pull-to-refresh logs the analytics event, then reloads without the loading view.
        Analytics.onEventSimple(Analytics.HOME_REFRESH_ACTION);
        fragment.presenter.loadData(false);
    }
}
