package com.meizu.store.screen.main;

import android.view.View;

/**
 * Delegates to onAdClick, which ends the ad and shows the main page once login has finished.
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
