/*
 * Forwards a click on the splash image to the presenter, which opens the ad target now or after
 * sign-in.
 */
package com.meizu.store.screen.main;

import android.view.View;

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
