/*
 * Click listener for the feedback menu's back button; it only finishes the FeedbackActivity it
 * holds.
 */
package com.meizu.store.activity;

import android.view.View;

class FeedbackBackListener implements View.OnClickListener {
    final FeedbackActivity activity;

    FeedbackBackListener(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
