package com.meizu.store.screen.main;

import android.view.View;

/**
 * Delegates to onSkipAdClick, which ends the countdown.
 */
class SkipAdClickListener implements View.OnClickListener {
    final Main2Activity activity;

    SkipAdClickListener(Main2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.presenter.onSkipAdClick();
    }
}
