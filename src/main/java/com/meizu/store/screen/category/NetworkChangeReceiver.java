/*
 * Broadcast receiver that CategoryPresenterImpl registers for connectivity changes. When the view
 * still has a context and the network is available, it resends the category request directly,
 * without showing loading.
 */
package com.meizu.store.screen.category;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.meizu.store.config.ApiUrl;
import com.meizu.store.util.NetworkUtils;

class NetworkChangeReceiver extends BroadcastReceiver {

    final CategoryPresenterImpl presenter;

    NetworkChangeReceiver(CategoryPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (presenter.view.getContext() != null) {
            if (NetworkUtils.isNetworkAvailable(presenter.view.getContext())) {
                presenter.dataSource.sendPostRequest(ApiUrl.APP_GET_CATEGORY_DATA_URL.getUrl(), null);
            }
        }
    }
}
