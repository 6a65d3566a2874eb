package com.meizu.store.screen.main;

import android.view.View;

/**
 * Delegates to onAdClick, which shows the main page only once login and the ad have both finished.
 */
class AdClickListener implements View.OnClickListener {
    final Main2Activity activity;

    AdClickListener(Main2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.presenter.onAdClick();
    }
}
