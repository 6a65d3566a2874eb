/*
 * On a connectivity-change broadcast, requests the home data again when the view has a context and
 * a network is available. It reuses the presenter's loader, so the result reaches the same
 * HomeDataCallback. Unlike start(), the URL carries no timestamp.
 */
package com.meizu.store.screen.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.meizu.store.config.ApiUrl;
import com.meizu.store.util.NetworkUtils;

class HomeNetworkReceiver extends BroadcastReceiver {
    final HomePresenterImpl presenter;

    HomeNetworkReceiver(HomePresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (presenter.view.getContext() != null && NetworkUtils.isNetworkAvailable(presenter.view.getContext())) {
            String url = ApiUrl.APP_GET_HOME_DATA_URL.getUrl();
            presenter.homeDataLoader.sendPostRequest(url, null);
        }
    }
}
